/*
 * Lists a directory's entries that match a glob, by default "*", and closes the directory stream
 * after collecting them.
 */
package unnamed

import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path

@Throws(IOException::class)
public fun Path.listDirectoryEntries(glob: String = "*"): List<Path> =
    Files.newDirectoryStream(this, glob).use { it.toList() }
