/*
 * Multi-select variant of GetContent: it requests several openable items of one MIME type and
 * merges every Uri the result intent carries into one ordered list.
 */
package com.bramenia.android.metislive.pickmedia.pick.sys

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class GetMultiContent : AbstractStartResultContract<String, List<Uri>>() {

    override fun createIntent(context: Context, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }

    // 合并 data 与 clipData 中的 uri，去重并保留顺序
    fun collectUris(intent: Intent?): List<Uri> {
        intent ?: return emptyList()
        // A linked set drops duplicates and keeps first-seen order. For example, data A with
        // clipData [A, B] gives [A, B].
        val set = linkedSetOf<Uri>()
        if (intent.data != null) {
            set.add(intent.data!!)
        }
        val clipData = intent.clipData
        // This early exit gives the same empty result as falling through, since the clipData loop
        // would add nothing.
        if (clipData == null && set.isEmpty()) {
            return emptyList()
        }
        clipData?.let {
            for (i in 0 until clipData.itemCount) {
                // Clip items without a Uri are skipped instead of adding null.
                clipData.getItemAt(i).uri?.let {
                    set.add(it)
                }
            }
        }
        // Copies the set into a new list, so callers get a List and not the set.
        return ArrayList<Uri>(set)
    }

    override fun extractOutput(intent: Intent?): List<Uri> {
        return collectUris(intent)
    }

}
