/*
 * Maps a URL to a File and stores a Bitmap per URL; saving may throw IOException.
 */
package unnamed

import android.graphics.Bitmap

import java.io.File
import java.io.IOException

interface CacheFileStore {
    /**
     *取对应new File
     */
    fun getFile(url: String): File

    /**
     *存储图片
     */
    @Throws(IOException::class)
    fun saveBitmap(url: String, bitmap: Bitmap)
}
