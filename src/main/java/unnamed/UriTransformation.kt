/*
 * A Picasso transformation that measures each bitmap in megabytes for image monitoring and always
 * returns the same bitmap unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.squareup.picasso.Transformation
import com.bramenia.android.apm.model.NetImageBean

internal class UriTransformation(
    private val mUri: Uri?
) : Transformation {
    override fun transform(bitmap: Bitmap): Bitmap {
        // 监控开关已关闭，则不监控图片相关内容
        if (!ApmConfigHolder.isBigImageEnabled()) {
            return bitmap
        }
        val bitmapSize = ByteFormatter.toMegabytes(bitmap.byteCount)
        // A null URI is recorded as an empty path.
        val path = mUri?.toString() ?: ""
        val sampleBean = NetImageBean(
            "Picasso",
            path,
            bitmapSize,
        )
        // Only bitmaps at or above the threshold go to ImageReporter, yet the next step passes
        // every sample to the hub.
        if (bitmapSize >= ApmConfigHolder.getBigImageThreshold()) {
            ImageReporter.trackImage(sampleBean)
        }
        PerformanceMonitorHub.onBigImage(sampleBean)
        return bitmap
    }

    override fun key(): String {
        return "YfdApm&Picasso&LargeBitmapTransformation"
    }
}
