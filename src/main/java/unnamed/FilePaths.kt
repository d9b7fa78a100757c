package unnamed

import java.io.File

/**
 * Length of the leading root, zero for relative. With "/" as separator: "//host/share/x" gives 13,
 * "/a" gives 1, "C:/x" gives 3, "C:" gives 2, "a/b" gives 0.
 */
private fun getRootLength(filePath: String): Int {
    val first = filePath.indexOf(File.separatorChar, startIndex = 0, ignoreCase = false)

    if (first == 0) {
        if (filePath.length > 1 && filePath[1] == File.separatorChar) {
            val endIndex = filePath.indexOf(File.separatorChar, startIndex = 2, ignoreCase = false)

            if (endIndex >= 0) {
                val endIndex2 = filePath.indexOf(File.separatorChar, startIndex = endIndex + 1, ignoreCase = false)

                return if (endIndex2 >= 0) {
                    endIndex2 + 1
                } else {
                    // A share with no trailing separator makes the whole path the root.
                    filePath.length
                }
            }
        }

        // A single leading separator, or a double one with no host separator after it.
        return 1
    }
    if (first > 0 && filePath[first - 1] == ':') {
        return first + 1
    }
    if (first == -1 && filePath.contains(':')) {
        return filePath.length
    }

    return 0
}

/**
 * Whether the path starts from a root.
 * On the JVM, a root could be one of the filesystem roots or a network share name
 * (like `\\host-name\share-name` for example).
 * On Windows, any path containing a drive letter also has a root.
 */
internal val File.hasRoot: Boolean
    get() {
        val rootLength = getRootLength(this.path)
        return rootLength > 0
    }
