/*
 * register stores a name-to-directory mapping in a concurrent map and returns the path part;
 * urlPrefix supplies the origin part. A Handler from getHandler maps a request uri back to a file.
 * It finds the marker segment, takes the next segment as the name and joins the rest as a path in
 * that directory. Any request that does not match gives null, which leaves it to the web view.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Serves app-local files (picked videos, audio recordings) to web pages. A directory registered
 * under a name is reachable at `<page origin>/metis-local-resource/<name>/<file name>`; the web
 * view client asks getHandler for every request and only those urls get a response.
 */
object WebResourceRegistry {
    private const val MARKER = "metis-local-resource"
    private const val DEFAULT_ORIGIN = "https://localhost"
    private val directories = ConcurrentHashMap<String, File>()

    /** Answers one resource request; null lets the web view load the url itself. */
    fun interface Handler {
        fun handleResource(uri: Uri): WebResourceResponse?
    }

    /** Registers dir under name and returns the url path of that directory (`metis-local-resource/name/`). */
    fun register(context: Context, name: String, dir: File): String {
        // Registering the same name again replaces the directory, so urls made earlier then
        // resolve against the new one.
        directories[name] = dir
        return "$MARKER/$name/"
    }

    /** The origin of pageUrl followed by '/', so local files are same-origin to the page. */
    fun urlPrefix(pageUrl: String?): String {
        val uri = pageUrl?.let { Uri.parse(it) }
        // The origin is the scheme and authority joined by "://". A null page url, or one missing
        // either part, falls back to the default origin.
        val origin = if (uri?.scheme != null && uri.authority != null) {
            "${uri.scheme}://${uri.authority}"
        } else {
            DEFAULT_ORIGIN
        }
        return "$origin/"
    }

    /** Registers dir under name and returns the full url prefix for its files, on the default origin. */
    fun createUrlPrefix(context: Context, name: String, dir: File): String =
        urlPrefix(null) + register(context, name, dir)

    fun getHandler(url: String): Handler = Handler { uri -> load(uri) }

    private fun load(uri: Uri): WebResourceResponse? {
        val segments = uri.pathSegments
        val index = segments.indexOf(MARKER)
        // At least two segments must follow the marker: the name and one file segment. Example:
        // metis-local-resource/clips/a.mp4 gives name clips and file a.mp4, while
        // metis-local-resource/clips alone gives null.
        if (index < 0 || segments.size < index + 3) return null
        val dir = directories[segments[index + 1]] ?: return null
        // Further segments become subdirectories: clips/sub/a.mp4 resolves to sub/a.mp4 under the
        // directory registered as clips.
        val file = File(dir, segments.subList(index + 2, segments.size).joinToString(File.separator))
        // Only files inside the registered directory are served.
        if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator) || !file.isFile) return null
        // The MIME type comes from the lower-cased extension, so A.MP4 and a.mp4 match; an unknown
        // extension gets the generic binary type.
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"
        // The charset is always given as UTF-8, whatever the file type.
        return WebResourceResponse(mime, "UTF-8", FileInputStream(file))
    }
}
