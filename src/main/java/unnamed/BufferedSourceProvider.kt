/*
 * Declares a way to open an okio BufferedSource that may throw FileNotFoundException.
 */
package unnamed

import java.io.FileNotFoundException
import okio.BufferedSource

interface BufferedSourceProvider {
    @Throws(FileNotFoundException::class)
    fun openSource(): BufferedSource
}
