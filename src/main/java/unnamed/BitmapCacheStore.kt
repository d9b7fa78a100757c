/*
 * Passes both calls straight to BitmapDiskCache with the Context given at construction, so
 * BitmapDiskCache alone decides which file a url maps to.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/** The bridge's bitmap cache (capture, base64ToLocalPath): files under BitmapDiskCache's directory. */
class BitmapCacheStore(private val context: Context) : CacheFileStore {

    override fun getFile(url: String): File = BitmapDiskCache.getFile(context, url)

    override fun saveBitmap(url: String, bitmap: Bitmap) {
        BitmapDiskCache.saveBitmap(context, url, bitmap)
    }
}
