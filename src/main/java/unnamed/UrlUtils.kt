/*
 * Turns resource URLs into stable paths inside the app's files directory. Every path helper goes
 * through toFileName, which calls getResourceDir, so the folder is created on first use. The PDF
 * and page helpers build on the same mapping.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.PdfPage
import java.io.File
import java.security.MessageDigest

/**
 * Where the room's downloaded resources (keynote PDFs, photos, avatars) live on disk. A URL maps to
 * one file in the resource folder: the MD5 of the URL without its query, plus the URL's file
 * extension, so the same resource served with different signatures is stored once.
 */
object UrlUtils {

    private const val RESOURCE_DIR = "conanlive/resource"

    @JvmStatic
    fun getResourceDir(): File {
        val dir = File(AppContextHolder.getApplication().filesDir, RESOURCE_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** The local file a downloaded URL is stored in. */
    @JvmStatic
    fun toFileName(url: String): String {
        val path = url.substringBefore('?').substringBefore('#')
        val extension = path.substringAfterLast('/').substringAfterLast('.', "")
        val name = md5(path) + if (extension.isNotEmpty()) ".$extension" else ""
        return File(getResourceDir(), name).absolutePath
    }

    @JvmStatic
    fun urlToFilePath(url: String): String = toFileName(url)

    /**
     * A keynote PDF's local file: always ends with ".pdf", which is how FileStatus recognises the
     * files that are converted to page images.
     */
    @JvmStatic
    fun urlToPdfFilePath(url: String): String {
        val path = toFileName(url)
        // A name already ending in .pdf is kept; any other name, such as "<md5>.png", gets ".pdf"
        // appended.
        return if (path.endsWith(".pdf")) path else "$path.pdf"
    }

    /** The page's PDF on disk, or null while it is not downloaded. */
    @JvmStatic
    fun getResourcePath(page: PdfPage): String? {
        if (page.resourceUrl.isEmpty()) {
            return null
        }
        val path = page.targetFilePath
        return if (File(path).exists()) path else null
    }

    /**
     * The download URL of a resource named by its file name: a full http(s) URL is used as it is;
     * a bare name or path is taken relative to the https root of the name's host part.
     */
    @JvmStatic
    fun buildUrl(fileName: String): String {
        return if (fileName.startsWith("http://") || fileName.startsWith("https://")) {
            fileName
        } else {
            "https://" + fileName.trimStart('/')
        }
    }

    private fun md5(value: String): String {
        // Hashes the UTF-8 bytes and turns each byte into two lowercase hex digits, so the name
        // always starts with 32 characters.
        val digest = MessageDigest.getInstance("MD5").digest(value.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }
}
