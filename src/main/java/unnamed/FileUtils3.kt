/*
 * Recursive delete, extension helpers and path joining for File.
 */
package unnamed

import java.io.File

fun File.deleteRecursively(): Boolean {
    // Visits children before their directory so the directory is empty when it is deleted. A file
    // that is already gone counts as success, and any failure makes the result false.
    return walkBottomUp().fold(true) { res, it -> (it.delete() || !it.exists()) && res }
}

val File.extension: String
    get() = name.substringAfterLast('.', "")

val File.nameWithoutExtension: String
    get() = name.substringBeforeLast(".")


fun File.resolve(relative: File): File =
    if (relative.isRooted) relative
    else {
        val baseName = toString()
        if (baseName.isEmpty() || baseName.endsWith(File.separatorChar)) File("$baseName$relative")
        else File("$baseName${File.separatorChar}$relative")
    }


fun File.resolve(relative: String): File =
    resolve(File(relative))
