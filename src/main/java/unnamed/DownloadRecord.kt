/*
 * Gives a download's local file, hash text, URL and completion flag.
 */
package unnamed

import java.io.File

interface DownloadRecord {

    fun getFile(): File

    fun getMd5(): String

    fun getUrl(): String

    fun isComplete(): Boolean
}
