/*
 * Defines where a log File's string content is written.
 */
package unnamed

import java.io.File

interface FileSink {
    fun saveToFile(fileLog: File, content: String)
}
