/*
 * Single UriKeyedCache of Bitmap values whose authority is the fixed string "bitmap".
 */
package unnamed

import android.graphics.Bitmap

object BitmapCacheKey : UriKeyedCache<Bitmap>() {
    override val authority: String get() {
        return "bitmap"
    }
}
