/*
 * Holds bytes in one ByteBuffer of config.capacity(): writeBytes appends, and readAllBytes returns
 * everything written so far and then empties the buffer.
 */
package unnamed

import java.nio.BufferOverflowException
import java.nio.ByteBuffer

/**
 * In-memory cache used when the mmap file cache can't be set up; its bytes are lost with the process.
 */
internal class HeapCache(config: FrogConfig) : ByteStore {

    override var data: ByteArray? = null

    private val buffer: ByteBuffer = ByteBuffer.allocate(config.capacity())

    override suspend fun readAllBytes(): ByteArray? {
        // Nothing written gives null rather than an empty array.
        if (buffer.position() == 0) {
            return null
        }
        return ByteArray(buffer.position()).also {
            buffer.flip()
            buffer.get(it)
            buffer.clear()
        }
    }

    override suspend fun readBytes(numberOfBytes: Int): Boolean {
        // Checks free room only; nothing is read.
        return buffer.remaining() >= numberOfBytes
    }

    override suspend fun writeBytes(data: ByteArray): Boolean {
        return try {
            // On overflow put writes nothing, so a failed write leaves the earlier bytes intact.
            buffer.put(data)
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }
}
