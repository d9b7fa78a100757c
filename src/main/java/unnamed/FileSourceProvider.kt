/*
 * Opens a file either as a buffered okio source or as a channel-backed BufferSource. Each call
 * opens a new input stream, which the caller must close.
 */
package unnamed

import java.io.File
import okio.BufferedSource
import okio.buffer
import okio.source

class FileSourceProvider(private val file: File) : LiveEventListener2 {

    override fun openSource(): BufferedSource {
        return file.inputStream().source().buffer()
    }

    override fun openChannelSource(): BufferSource {
        return file.inputStream().channel.let { FileChannelSource(it) }
    }
}
