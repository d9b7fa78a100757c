/*
 * Opens the system camera to take a photo into a cache-file Uri built from the input string, and
 * reports that same Uri as the result. createIntent must run before extractOutput, because the Uri
 * is kept in a field between the two calls.
 */
package com.bramenia.android.metislive.pickmedia.takecamera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import unnamed.createCacheFileUri

@Parcelize
class ImageCapture : AbstractStartResultContract<String, Uri?>() {

    /**
     * Not parceled, so an instance restored from a parcel starts with null here and returns null.
     */
    @IgnoredOnParcel
    private var outputUri: Uri? = null

    override fun createIntent(context: Context, input: String): Intent {
        outputUri = createCacheFileUri(context, input)
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        }
    }

    /**
     * The camera writes to EXTRA_OUTPUT, so the stored Uri is returned and the returned intent is
     * ignored.
     */
    override fun extractOutput(intent: Intent?): Uri? {
        return outputUri
    }
}
