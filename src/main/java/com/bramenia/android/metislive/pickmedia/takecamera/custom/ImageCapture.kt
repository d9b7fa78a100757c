/*
 * Opens MetisCameraActivity with the config in the "CONFIG" extra. It reads the captured image's
 * Uri from the data of the returned intent, which gives null when the intent is missing.
 */
package com.bramenia.android.metislive.pickmedia.takecamera.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.Parcelize

@Parcelize
class ImageCapture : AbstractStartResultContract<CustomImageCaptureConfig, Uri?>() {

    override fun createIntent(context: Context, input: CustomImageCaptureConfig): Intent {
        val intent = Intent(context, MetisCameraActivity::class.java).apply {
            // Reuses an existing MetisCameraActivity in the task and finishes the activities above
            // it, rather than stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("CONFIG", input)
        }
        return intent
    }

    override fun extractOutput(intent: Intent?): Uri? {
        return intent?.data
    }
}
