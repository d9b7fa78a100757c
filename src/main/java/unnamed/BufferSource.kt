package unnamed

import okio.Buffer
import java.io.Closeable

/**
 * Reads bytes starting at a given position into a buffer.
 */
interface BufferSource : Closeable {
    /**
     * Returns a Long count; position is an absolute offset, not a stream cursor.
     */
    fun read(sink: Buffer, position: Long, byteCount: Long): Long
}
