package unnamed

import java.io.File
import okio.BufferedSource
import okio.Okio

class FileSourceProvider(private val file: File) : LiveEventListener2 {

    override fun openSource(): BufferedSource {
        // Each call opens a new stream; the caller closes the returned source.
        return Okio.buffer(Okio.source(file.inputStream()))
    }

    override fun openChannelSource(): BufferSource {
        // Channel access allows positioned reads through FileChannelSource.
        return file.inputStream().channel.let { FileChannelSource(it) }
    }
}
