/*
 * Handles a capture request end to end: screenshot a web view region, write it to the bitmap
 * cache, then reply through the CaptureBean with a path, uploaded meta or an error code.
 */
package unnamed

import com.bramenia.android.common.webview.bean.CaptureBean

/**
 * The CommonWebView `capture` command: cuts the rect (left, top, right, bottom in web view pixels)
 * out of the whole page, keeps it in the bitmap cache and sends the page its local path, or with
 * `upload` the uploaded image's meta. 602 when the capture fails, 603 when the upload does.
 */
class ShareScreenShotBrowserHelper(private val config: AppDelegates, private val webApp: WebApp) {

    fun capture(left: Int, top: Int, right: Int, bottom: Int, bean: CaptureBean) {
        // Right and bottom become width and height: rect (10, 20, 110, 220) captures 100 by 200
        // pixels starting at (10, 20).
        val bitmap = ScreenshotUtils.captureWebView(webApp.webView, left, top, right - left, bottom - top)
        if (bitmap == null) {
            bean.trigger(webApp, CaptureBean.ERROR_CAPTURE_FAIL)
            return
        }
        val file = try {
            val key = "capture_${System.currentTimeMillis()}"
            config.bitmapCacheDelegate.saveBitmap(key, bitmap)
            config.bitmapCacheDelegate.getFile(key)
        } catch (e: Exception) {
            null
        } finally {
            // The bitmap is recycled whether or not saving succeeded; only the cached file is used
            // afterwards.
            bitmap.recycle()
        }
        // A save that threw, or a file the cache did not produce, is reported as a capture
        // failure.
        if (file == null || !file.exists()) {
            bean.trigger(webApp, CaptureBean.ERROR_CAPTURE_FAIL)
            return
        }
        if (!bean.upload) {
            bean.trigger(webApp, null, file.absolutePath)
            return
        }
        config.imageDelegate.uploadImage(
            "", webApp.activity, file, false,
            { meta -> bean.trigger(webApp, null, meta) },
            { bean.trigger(webApp, CaptureBean.ERROR_UPLOAD_FAIL) }
        )
    }
}
