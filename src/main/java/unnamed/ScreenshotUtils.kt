/*
 * Saves bitmaps to files and captures WebView content as bitmaps. saveJpeg and saveBitmap compress
 * a bitmap into the file at the given path, then broadcast a media scan request for it.
 * captureWebView measures the WebView without limits and draws it into a full-size bitmap. It then
 * cuts out a rectangle clamped to that bitmap's bounds. On every exit after the full bitmap
 * exists, it recycles that bitmap unless it is the one returned.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tencent.smtt.sdk.WebView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.JvmStatic

object ScreenshotUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun saveJpeg(context: Context, path: String, bitmap: Bitmap) {
        saveBitmap(context.applicationContext, path, bitmap, Bitmap.CompressFormat.JPEG)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmap(context: Context, path: String, bitmap: Bitmap, format: Bitmap.CompressFormat?) {
        AppLog.log(ScreenshotUtils::class.java, "save bitmap to : $path")
        val f = File(path)
        // use closes the stream even when compress or the scan throws. FileOutputStream creates or
        // truncates the file, and it throws IOException to the caller if the file can't be opened.
        // Quality 100 is the highest setting.
        FileOutputStream(f).use { fos ->
            bitmap.compress(format, 100, fos)
            fos.flush()
            scanMediaFile(context, path)
        }
    }

    /**
     * 如果width和height抛除最大长度(view绘制后的view.getMeasureHeight)时,截取图片
     *
     * @param x      x坐标
     * @param y      y坐标
     * @param width  里xy最多width长
     * @param height 里xy最多height长
     */
    @JvmStatic
    fun captureWebView(webView: WebView?, x: Int, y: Int, width: Int, height: Int): Bitmap? {
        // A negative coordinate or size returns null before any drawing work.
        if (webView == null || x < 0 || y < 0 || width < 0 || height < 0) {
            return null
        }
        // Unspecified specs let the WebView report its preferred size with no parent limit, and
        // that size sets the full bitmap.
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        webView.setDrawingCacheEnabled(true)
        webView.buildDrawingCache()

        val bitmap: Bitmap
        // An out-of-memory error here is logged and turned into null instead of crashing.
        try {
            bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(), webView.getMeasuredHeight(), Bitmap.Config.ARGB_8888)
        } catch (e: OutOfMemoryError) {
            AppLog.e(ScreenshotUtils::class.java, "Creating bitmap for webView capture OOM", e)
            return null
        }

        webView.setDrawingCacheEnabled(false)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, bitmap.height.toFloat(), paint)
        webView.draw(canvas)
        var realWidth = width
        var realHeight = height
        // A requested size larger than the bitmap is first cut down to the bitmap's full width or
        // height.
        if (width > bitmap.width) {
            realWidth = bitmap.width
        }
        if (height > bitmap.height) {
            realHeight = bitmap.height
        }
        // With a bitmap width of 1080, x 100 and width 1200, realWidth becomes 1080. Since 100 +
        // 1080 ≥ 1080, resultX is 980, ending the cut at the right edge. A zero width or height
        // yields 0, and so null.
        val resultX = clampLength(x, realWidth, bitmap.width)
        val resultY = clampLength(y, realHeight, bitmap.height)
        if (resultX <= 0 || resultY <= 0) {
            bitmap.recycle()
            return null
        }
        val finalBitmap: Bitmap?

        try {
            // Starts at the caller's x and y; an x or y at or beyond the bitmap edge has
            // already returned null above.
            finalBitmap = Bitmap.createBitmap(bitmap, x, y, resultX, resultY)
        } catch (e: OutOfMemoryError) {
            bitmap.recycle()
            AppLog.e(ScreenshotUtils::class.java, "Cutting bitmap for webView capture OOM", e)
            return null
        }

        // createBitmap may return the source object itself, and recycling it then would free the
        // returned result.
        if (bitmap != finalBitmap) {
            bitmap.recycle()
        }

        return finalBitmap
    }

    /**
     * 测量webView
     *
     * @return 返回宽度和高度到int[0],[1]
     */
    fun measureWebView(webView: WebView?): IntArray? {
        // Returns the width at index 0 and the height at index 1, measured without limits as in
        // captureWebView. It returns null only for a null view.
        if (webView == null) {
            return null
        }
        val size = IntArray(2)
        webView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        size[0] = webView.getMeasuredWidth()//宽
        size[1] = webView.getMeasuredHeight()//高
        return size
    }

    /**
     * Sends a media scanner broadcast so the system indexes the saved file.
     */
    private fun scanMediaFile(context: Context, path: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val file = File(path)
        mediaScanIntent.setData(FileUriUtils.getFileUri(context, file))
        context.applicationContext.sendBroadcast(mediaScanIntent)
    }

    /**
     * Returns how far a cut of realLength can go from coord without passing maxLength. That is
     * realLength if it fits, otherwise the room left. The room left is zero or negative when coord
     * is at or past the edge.
     */
    private fun clampLength(coord: Int, realLength: Int, maxLength: Int): Int {
        return if (coord + realLength >= maxLength) {
            maxLength - coord
        } else {
            realLength
        }
    }

}
