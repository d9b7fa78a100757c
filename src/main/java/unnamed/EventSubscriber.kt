/*
 * Declares one operation that opens a BufferSource and may throw FileNotFoundException.
 */
package unnamed

import java.io.FileNotFoundException

interface EventSubscriber {

    @Throws(FileNotFoundException::class)
    fun openChannelSource(): BufferSource
}
