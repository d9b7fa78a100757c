/*
 * Keeps records in a single heap ByteBuffer. write appends at the current position, and read hands
 * back everything written at once and starts over. Every member is synchronized on the instance,
 * so writes and reads never interleave.
 */
package unnamed

import java.nio.BufferOverflowException
import java.nio.ByteBuffer

/**
 * In-memory Carp cache of fixed capacity, used when the mapped file cannot be made; its content
 * is lost with the process.
 */
class MemoryChunkBuffer(capacity: Int) : ByteChunkBuffer {
    private val buffer: ByteBuffer = ByteBuffer.allocate(capacity)

    @Synchronized
    override fun write(data: ByteArray): Boolean {
        return try {
            // The bulk put fails whole when the data does not fit and leaves the position
            // unchanged. For example, with 8 of 10 bytes used, a 4-byte write returns false and
            // the 8 bytes stay.
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    /**
     * True while numOfBytes would still fit in the free space.
     */
    @Synchronized
    override fun canRead(numOfBytes: Int): Boolean = buffer.remaining() >= numOfBytes

    /** Drains everything written so far; null when empty. */
    @Synchronized
    override fun read(): ByteArray? {
        if (buffer.position() == 0) {
            return null
        }
        val bytes = ByteArray(buffer.position())
        // flip sets the limit to the written length and the position to 0; clear then makes the
        // whole capacity writable again.
        buffer.flip()
        buffer.get(bytes)
        buffer.clear()
        return bytes
    }

    @Synchronized
    override fun isEmpty(): Boolean = buffer.position() == 0
}
