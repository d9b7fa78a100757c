// Stand-in for the PDF renderer's page-bitmap cache manager (from the app's patched PDF library, not served;
// the served com.github.mhiew:android-pdf-viewer keeps its page cache inside PDFView). Holds rendered page
// bitmaps by key; PdfCompatManager clears it when the stored PDF config changes.
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

class BitmapCacheManager private constructor() {

    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    /** Drops every cached page bitmap. */
    fun clear() {
        cache.evictAll()
    }

    companion object {
        private val shared by lazy { BitmapCacheManager() }

        @JvmStatic
        fun getInstance(): BitmapCacheManager? = shared
    }
}
