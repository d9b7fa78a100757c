/*
 * Launches a system crop activity built from a CropInput and reports where the cropped image goes.
 * createIntent creates a cache file Uri, sends it as the output target and stores it in outputUri.
 * extractOutput returns that stored Uri rather than anything from the result Intent, so it must be
 * called after createIntent on the same instance.
 */
package com.bramenia.android.metislive.pickmedia.crop

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize
import unnamed.CropInput
import unnamed.createCacheFileUri

@Parcelize
class SysCropContract : AbstractStartResultContract<CropInput, Uri>() {

    @JvmField
    var outputUri: Uri? = null

    override fun createIntent(context: Context, input: CropInput): Intent {
        val cropIntent = Intent("com.android.camera.action.CROP")
        // The assignment replaces all flags, which leaves only read permission on the data Uri.
        cropIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        cropIntent.putExtra("crop", "true")
        cropIntent.putExtra("aspectX", input.aspectX())
        cropIntent.putExtra("aspectY", input.aspectY())
        cropIntent.putExtra("outputX", input.outputX())
        cropIntent.putExtra("outputY", input.outputY())
        cropIntent.putExtra("scale ", input.scale())
        cropIntent.putExtra("return-data", input.returnData())
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        cropIntent.setDataAndType(input.dataUri(), "image/*")
        outputUri = createCacheFileUri(context, input.cacheFileName())
        // MediaStore.EXTRA_OUTPUT asks the crop activity to write its result to this Uri.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        return cropIntent
    }

    override fun extractOutput(intent: Intent?): Uri? {
        return outputUri
    }
}
