/*
 * A FileSystemException that passes the file, optional second file and reason through unchanged.
 */
package unnamed

import java.io.File

class FileOperationException(file: File, other: File? = null, reason: String? = null) :
    FileSystemException(file, other, reason)
