/*
 * Holds one download's settings; url, title and file are fixed, while id and isSilent can change.
 */
package unnamed

import java.io.File

/**
 * One upgrade package download handed to DownloadTaskManager: the source url, the file it is saved
 * to (named [title], the package's name, in [dir]: where the completion broadcast's receiver finds
 * it), the notification title and description,
 * and the CRC64 the server gave for it. [id] is the DownloadManager id, -1 while nothing is queued.
 * A silent download was started without the user asking (a forced update fetched in the background).
 */
class DownloadInfo(
    val url: String,
    dir: File,
    var isSilent: Boolean,
    val title: String,
    val description: String,
    val crc64: String?,
) {
    var id: Long = -1L

    /**
     * Built once from dir and title: a title of "app.zip" gives dir/app.zip, which isRom treats as
     * a firmware package.
     */
    val file: File = File(dir, title)

    /** A firmware package is a zip; the app's own package is an apk. */
    fun isRom(): Boolean = file.name.endsWith(".zip", ignoreCase = true)
}
