/*
 * IOException tied to a file, an optional second file and reason; formatMessage builds its
 * message.
 */
package unnamed

import java.io.File
import java.io.IOException

open class FileOperationException2(val file: File, val other: File?, val reason: String?) :
        IOException(formatMessage(file, other, reason))
