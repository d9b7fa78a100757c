/*
 * Decodes a Base64 image payload off the main thread, saves the decoded bitmap to a file store and
 * reports the saved file's absolute path back to the bean on the main thread. The background step
 * yields either a path or null. The main-thread step turns null into an error callback and a path
 * into a success callback.
 */
package unnamed

import android.util.Base64
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask

import com.bramenia.android.common.webview.bean.Base64ToLocalPathBean

import java.io.ByteArrayInputStream
import java.io.IOException
import java.lang.ref.WeakReference

/**
 * 异步 Base64 解码，保存本地文件标识，并返回本地文件标识路径
 */
internal class Base64ToLocalPathTask(
        private val webAppBitmapCacheDelegate: CacheFileStore,
        webApp: WebApp,
        private val bean: Base64ToLocalPathBean
) : AsyncTask<Void, Void, String?>() {

    /**
     * Held weakly so a pending task does not keep the web app alive; if it has been collected by
     * the time the result arrives, no callback is made.
     */
    private val webAppRef = WeakReference(webApp)

    override fun doInBackground(vararg params: Void?): String? {
        var bitmap: Bitmap? = null
        val bytes = try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which
            // ends the task with null.
            Base64.decode(bean.data, 0)
        } catch (ignore: IllegalArgumentException) {
            return null
        }
        val bis = ByteArrayInputStream(bytes)
        try {
            // decodeStream returns null for bytes that are not a decodable image; this early
            // return still runs the finally block, where bitmap is null.
            bitmap = BitmapFactory.decodeStream(bis) ?: return null
            // The key is the bean's hash code, so beans with the same hash code share one cache
            // key and one file.
            val key = bean.hashCode().toString()
            webAppBitmapCacheDelegate.saveBitmap(key, bitmap)
            return webAppBitmapCacheDelegate.getFile(key).absolutePath
        } catch (ignore: IOException) {
            return null
        } finally {
            // Recycling after the save frees the pixel memory; the returned path refers to the
            // saved file, not to this bitmap.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }

    override fun onPostExecute(result: String?) {
        super.onPostExecute(result)
        if (result == null) {
            webAppRef.get()?.let {
                // Every failure (bad Base64, undecodable image, IOException) arrives here as a
                // null result and gets the same code 2300.
                bean.trigger(it, 2300)
            }
        } else {
            webAppRef.get()?.let {
                bean.trigger(it, null, result)
            }
        }
    }

}
