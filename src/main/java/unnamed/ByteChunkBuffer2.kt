/*
 * Stores written bytes in one fixed-capacity heap ByteBuffer sized from the config, and
 * readAllBytes drains all of them into a new array.
 */
package unnamed

import java.nio.Buffer
import java.nio.BufferOverflowException
import java.nio.ByteBuffer

class ByteChunkBuffer2 constructor(config: FrogConfig) : ByteStore {
    val buffer: ByteBuffer = ByteBuffer.allocate(config.capacity())
    override var data: ByteArray? = null
    override suspend fun readAllBytes(): ByteArray? {
        if (buffer.position() == 0) {
            return null
        }
        // Flip bounds the read to the written bytes, and clear then resets the buffer for the next
        // write.
        val array = ByteArray(buffer.position())
        (buffer as Buffer).flip()
        buffer.get(array)
        (buffer as Buffer).clear()
        return array
    }

    override suspend fun writeBytes(byteArray: ByteArray): Boolean {
        return try {
            // An array larger than the remaining space is rejected whole, and nothing is stored.
            buffer.put(byteArray)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    override suspend fun readBytes(numberOfBytes: Int): Boolean {
        return buffer.remaining() >= numberOfBytes
    }
}
