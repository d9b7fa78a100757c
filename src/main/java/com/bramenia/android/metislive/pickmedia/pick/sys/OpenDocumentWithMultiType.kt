/*
 * Contract for opening one or more documents through ACTION_OPEN_DOCUMENT, where several allowed
 * MIME types are passed as one semicolon-separated string.
 */
package com.bramenia.android.metislive.pickmedia.pick.sys

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize
import unnamed.MathUtils
import unnamed.MultiTypeDocumentInput

@Parcelize
class OpenDocumentWithMultiType : AbstractStartResultContract<MultiTypeDocumentInput, Array<Uri>>() {

    override fun createIntent(context: Context, input: MultiTypeDocumentInput): Intent {
        return Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.allowMultiple)
            .also { intent ->
                val mimeTypes = input.mimeTypes.split(";")
                if (mimeTypes.isNotEmpty()) {
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                }
            }
    }

    /**
     * When clipData is present, only its items are returned and data is ignored. Otherwise the
     * single data Uri is returned, and an empty array when neither is present.
     */
    override fun extractOutput(intent: Intent?): Array<Uri> {
        // 优先取 clipData 中的 uri，否则取 data
        return intent?.clipData?.let { clip ->
            MathUtils.range(0, clip.itemCount).map { clip.getItemAt(it).uri }.toTypedArray()
        } ?: intent?.data?.let { arrayOf(it) } ?: arrayOf()
    }

}
