/*
 * A contract for opening an output stream for one generated file, given its dependencies, package,
 * file name and extension.
 */
package unnamed

import java.io.OutputStream

interface FileWriterFactory {
    fun openOutputStream(
        dependencies: GeneratedFileInfo,
        packageName: String,
        fileName: String,
        extensionName: String,
    ): OutputStream
}
