/*
 * Every call derives the same path for a URL from its MD5 hex under cacheDir/html. saveHtml writes
 * a .tmp file and renames it over the target, writing the target directly if the rename fails.
 */
package unnamed

import android.content.Context
import java.io.File
import java.security.MessageDigest

/** Disk cache of fetched HTML pages, one file per URL (named by the URL's MD5) under the app's cache dir. */
object HtmlFileCache {
    private fun file(context: Context, url: String): File {
        // %02x gives two lowercase hex digits per byte, 32 characters in all.
        val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(File(context.cacheDir, "html"), "$name.html")
    }

    @JvmStatic fun isCached(context: Context, url: String): Boolean = file(context, url).isFile

    @JvmStatic fun getFilePath(context: Context, url: String): String = file(context, url).absolutePath

    @JvmStatic fun saveHtml(context: Context, url: String, content: String) {
        val f = file(context, url)
        f.parentFile?.mkdirs()
        val tmp = File(f.path + ".tmp")
        tmp.writeText(content)
        if (!tmp.renameTo(f)) { f.writeText(content); tmp.delete() }
    }
}
