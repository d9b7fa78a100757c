/*
 * Opens the system video recorder with a cache .mp4 Uri named from the config, a duration limit
 * from the config, and a fixed quality and size cap. On success it reports that Uri. The Uri sits
 * in an unparceled field set by createIntent, so only the instance that built the intent can
 * return it.
 */
package com.bramenia.android.metislive.pickmedia.takecamera

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.bramenia.android.metislive.pickmedia.starter.AbstractStartResultContract
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import unnamed.VideoCaptureConfig
import unnamed.createCacheFileUri

/**
 * Use [MediaStore.ACTION_VIDEO_CAPTURE] to take video.
 */
@Parcelize
class VideoCapture : AbstractStartResultContract<VideoCaptureConfig, Uri?>() {

    @IgnoredOnParcel
    private var outputUri: Uri? = null

    override fun createIntent(context: Context, input: VideoCaptureConfig): Intent {
        outputUri = createCacheFileUri(context, input.fileName, ".mp4")
        return Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            // A value of 1 asks for high quality, while 0 asks for low quality.
            putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
            // EXTRA_DURATION_LIMIT is read in seconds.
            putExtra(MediaStore.EXTRA_DURATION_LIMIT, input.durationLimitSec)
            // EXTRA_SIZE_LIMIT is a long in bytes, so this caps the file at 1024 MB.
            putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 1024)
        }
    }

    override fun extractOutput(intent: Intent?): Uri? {
        return outputUri
    }
}
