/*
 * Converts each camera frame with CameraX's own ImageProxy.toBitmap and never lets a conversion
 * error escape.
 */
package unnamed

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy

/**
 * Turns a CameraX frame (YUV_420_888 from analysis, JPEG from capture, or RGBA) into a Bitmap in
 * the sensor's orientation; the caller closes the frame. A frame that can't be converted gives
 * null.
 */
class ImageProxyConverter {
    fun toBitmap(image: ImageProxy): Bitmap? = try {
        image.toBitmap()
    } catch (e: Exception) {
        // The log line names the frame's format code, so unsupported formats can be told apart.
        AppLog.warn("ImageProxyConverter", "frame ${image.format} not converted", e)
        null
    }
}
