/*
 * Fixed-capacity byte accumulator. write either appends a whole array or refuses it, and read
 * drains everything written since the last read.
 */
package unnamed

import java.nio.BufferOverflowException
import java.nio.ByteBuffer

internal class FixedByteBuffer constructor(capacity: Int) : ByteChunkBuffer {
    val buffer = ByteBuffer.allocate(capacity)

    override fun write(data: ByteArray): Boolean {
        return try {
            // On overflow, put transfers no bytes, so a rejected array leaves earlier data intact.
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override fun read(): ByteArray? {
        if (buffer.position() == 0) {
            return null
        }
        val data: ByteArray = ByteArray(buffer.position())
        // flip and then clear reset the position to zero. For example, after 10 bytes are written
        // they are returned, and the full capacity is free again.
        buffer.flip()
        buffer.get(data)
        buffer.clear()
        return data
    }

    override fun canRead(numOfBytes: Int): Boolean {
        return buffer.remaining() >= numOfBytes
    }

    override fun isEmpty(): Boolean {
        return buffer.position() == 0
    }
}
