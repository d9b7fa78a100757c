/*
 * Glide request listener that, when big-image checking is enabled, measures the in-memory byte
 * count of the loaded bitmap in megabytes and reports it. Both callbacks return false, so Glide
 * still hands the resource to its target and handles failures as usual.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bramenia.android.apm.model.NetImageBean
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片大小检测 Glide 回调
 */
class ImageSizeReportListener<R> : RequestListener<R> {

    override fun onResourceReady(
        resource: R?,
        model: Any,
        target: Target<R>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (!ApmConfigHolder.isBigImageEnabled()) {
            return false
        }
        val bitmap = when (resource) {
            is BitmapDrawable -> resource.bitmap
            is Bitmap -> resource
            else -> null
        }
        // Only BitmapDrawable or Bitmap resources are measured. The threshold gates only
        // ImageReporter tracking, while PerformanceMonitorHub receives every measured image.
        bitmap?.let {
            val fileSize = ByteFormatter.toMegabytes(it.byteCount)
            val bean = NetImageBean(url = model.toString(), bitmapSizeMB = fileSize)
            if (fileSize >= ApmConfigHolder.getBigImageThreshold()) {
                ImageReporter.trackImage(bean)
            }
            PerformanceMonitorHub.onBigImage(bean)
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
