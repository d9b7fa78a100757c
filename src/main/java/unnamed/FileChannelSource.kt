/*
 * Reads byte ranges of a FileChannel straight into an okio Buffer, and closes the channel on
 * close.
 */
package unnamed

import java.nio.channels.FileChannel
import okio.Buffer

class FileChannelSource(private val channel: FileChannel) : BufferSource {

    override fun read(sink: Buffer, position: Long, byteCount: Long): Long {
        return channel.transferTo(position, byteCount, sink)
    }

    override fun close() {
        channel.close()
    }
}
