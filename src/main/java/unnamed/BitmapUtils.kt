/*
 * Each helper returns the very source bitmap, not a copy, when nothing would change. A caller must
 * therefore check identity before recycling the source separately from the result.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Rational

/** Bitmap crop, scale and rotate helpers for camera frames. */
object BitmapUtils {
    /** Centre crop to the given width:height ratio; the source is returned when it already fits. */
    @JvmStatic fun cropToAspectRatio(src: Bitmap, ratio: Rational): Bitmap {
        if (ratio.numerator <= 0 || ratio.denominator <= 0) return src
        val target = ratio.toFloat()
        var w = src.width
        var h = src.height
        // Keeps the side that limits the crop: for 1920×1080 at 1:1, 1.78 > 1, so w becomes 1080
        // and h stays 1080.
        if (w.toFloat() / h > target) w = (h * target).toInt() else h = (w / target).toInt()
        if (w <= 0 || h <= 0 || (w == src.width && h == src.height)) return src
        // The offsets centre the window: (1920 − 1080) / 2 = 420 pixels are cut from each side.
        return Bitmap.createBitmap(src, (src.width - w) / 2, (src.height - h) / 2, w, h)
    }

    /** Scales down (never up) to fit maxWidth x maxHeight keeping the aspect ratio, then rotates by rotation degrees. */
    @JvmStatic fun resize(src: Bitmap?, maxWidth: Int, maxHeight: Int, rotation: Int): Bitmap? {
        src ?: return null
        // The 1f bound stops upscaling. Fitting 1000×500 into 500×500 gives min(1, 0.5, 1) = 0.5,
        // a 500×250 result.
        val scale = minOf(1f, maxWidth.toFloat() / src.width, maxHeight.toFloat() / src.height)
        // rotation % 360 == 0 also covers −360 and 720.
        if (scale >= 1f && rotation % 360 == 0) return src
        // The bitmap is scaled first and rotated after. createBitmap sizes the output to the
        // rotated bounds, with filtering on.
        val m = Matrix().apply { postScale(scale, scale); postRotate(rotation.toFloat()) }
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
    }

    @JvmStatic fun rotate(src: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return src
        return Bitmap.createBitmap(src, 0, 0, src.width, src.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
    }
}
