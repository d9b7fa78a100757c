/*
 * Keeps cache records in a memory-mapped file. write appends at the buffer position and stores
 * that position in the file's tail after every write, so a restart resumes where it stopped. read
 * first returns bytes salvaged from a file of the wrong size, then everything written, then
 * rewinds. next hands out a sequence number kept in the last 8 bytes. All public members are
 * synchronized on the instance.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.LongBuffer
import java.nio.channels.FileChannel

/**
 * Carp cache backed by a memory-mapped file, so records written before a crash are still there on
 * the next start. Data starts at offset 0; the stored write position sits 16 bytes before the end
 * and the record sequence counter fills the last 8 bytes (it is also the cache's [LongSource]).
 * Throws IOException when the file cannot be mapped (CacheFactory then uses memory).
 */
class MmapChunkBuffer(
    context: Context,
    isOnline: Boolean,
    private val capacity: Int
) : ByteChunkBuffer, LongSource {
    /**
     * Data rescued from an old file of another size; handed out once by the next read.
     */
    private var pendingBytes: ByteArray? = null

    private val mappedBuffer: ByteBuffer
    private val indexBuffer: IntBuffer
    private val indexOffset: Int
    private val counterBuffer: LongBuffer
    private val counterOffset: Int

    init {
        // Online and in-house builds use separate files.
        val cacheFile = File(context.filesDir, if (isOnline) "carp.cache" else "carp-inhouse.cache")
        // For example, capacity 100 gives 104 + 16 = 120 bytes: data in 0 to 103, position at byte
        // 104, counter at byte 112.
        val fileSize = alignedSize(capacity)

        // A file of another size was written with another capacity: its data and counter are
        // kept before the file is made anew.
        val backupSeq = if (cacheFile.exists() && cacheFile.length() != fileSize) {
            // Salvage runs before mapping because it deletes the old file, so the mapping then
            // creates one of the new size.
            salvage(cacheFile)
        } else null

        mappedBuffer = RandomAccessFile(cacheFile, "rw").channel.use {
            it.map(FileChannel.MapMode.READ_WRITE, 0, fileSize)
        }
        // The duplicate shares the mapped content but has its own position. Its limit is counted
        // in ints, e.g. 120 / 4 = 30.
        indexBuffer = mappedBuffer.duplicate().asIntBuffer().apply { limit((fileSize / Integer.BYTES).toInt()) }
        // The position int sits 16 bytes from the end: int index (120 - 16) / 4 = 26, which is
        // byte 104.
        indexOffset = ((fileSize - 16) / Integer.BYTES).toInt()
        // A stored position outside 0 to capacity cannot be trusted, so writing starts over at 0.
        if (readPosition() < 0 || readPosition() > capacity) {
            writePosition(0)
        }
        counterBuffer = mappedBuffer.duplicate().asLongBuffer().apply { limit((fileSize / java.lang.Long.BYTES).toInt()) }
        // The counter index is (120 - 8) / 8 = 14, which is byte 112. It is whole only because the
        // file size is a multiple of 8.
        counterOffset = ((fileSize - java.lang.Long.BYTES) / java.lang.Long.BYTES).toInt()
        // The salvaged counter is carried over, so sequence numbers keep rising across a resize.
        backupSeq?.let { counterBuffer.put(counterOffset, it) }
        // Must come after the position check. The limit at capacity stops writes from reaching the
        // position and counter tail.
        restorePosition()
    }

    @Synchronized
    override fun write(data: ByteArray): Boolean {
        return try {
            // The put fails whole without moving the position, so the stored position changes only
            // after a successful write.
            mappedBuffer.put(data)
            writePosition(mappedBuffer.position())
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    /**
     * True while numOfBytes would still fit below capacity.
     */
    @Synchronized
    override fun canRead(numOfBytes: Int): Boolean = mappedBuffer.remaining() >= numOfBytes

    /** Salvaged bytes of an old file first, then everything written; null when empty. */
    @Synchronized
    override fun read(): ByteArray? {
        // Salvaged bytes are returned on their own; mapped data waits for the following read.
        pendingBytes?.let {
            pendingBytes = null
            return it
        }
        if (mappedBuffer.position() == 0) {
            return null
        }
        val bytes = ByteArray(mappedBuffer.position())
        // flip limits the copy to the written length; resetting the stored position and calling
        // restorePosition then reopen the full capacity for writing.
        mappedBuffer.flip()
        mappedBuffer.get(bytes)
        writePosition(0)
        restorePosition()
        return bytes
    }

    @Synchronized
    override fun isEmpty(): Boolean = pendingBytes == null && mappedBuffer.position() == 0

    @Synchronized
    override fun next(): Long {
        // Returns the stored value and keeps one more, e.g. stored 41 returns 41 and leaves 42.
        val seq = counterBuffer[counterOffset]
        counterBuffer.put(counterOffset, seq + 1)
        return seq
    }

    private fun restorePosition() {
        mappedBuffer.position(readPosition())
        mappedBuffer.limit(capacity)
    }

    private fun readPosition(): Int = indexBuffer[indexOffset]

    private fun writePosition(value: Int) {
        indexBuffer.put(indexOffset, value)
    }

    /**
     * Reads the old file using the same tail layout: the position int 16 bytes from the end and
     * the counter in the last 8 bytes. Both buffers use the default big-endian order, as the
     * mapped views do.
     */
    private fun salvage(cacheFile: File): Long? {
        return try {
            cacheFile.inputStream().channel.use { channel ->
                val sizeBuffer = ByteBuffer.allocate(Integer.BYTES)
                channel.read(sizeBuffer, cacheFile.length() - 16)
                val size = sizeBuffer.getInt(0)
                // The old position is used as the data length only if it lies between 1 and the
                // old data area.
                if (size > 0 && size <= cacheFile.length() - 16) {
                    pendingBytes = ByteArray(size).also { channel.read(ByteBuffer.wrap(it), 0) }
                }
                val seqBuffer = ByteBuffer.allocate(java.lang.Long.BYTES)
                channel.read(seqBuffer, cacheFile.length() - java.lang.Long.BYTES)
                seqBuffer.getLong(0)
            }
        } catch (e: Exception) {
            // Any read failure drops both the salvaged data and the counter.
            pendingBytes = null
            null
        } finally {
            // The file is deleted whether or not salvage succeeds, so the mapping always starts
            // from a file of the new size.
            cacheFile.delete()
        }
    }

    private companion object {
        /** Capacity rounded up to a multiple of 8, then 4 bytes position, 4 padding, 8 counter. */
        fun alignedSize(capacity: Int): Long {
            // Rounds up to the next multiple of 8: 100 becomes 104, and 96 stays 96.
            val aligned = if (capacity % 8 == 0) capacity else capacity + 8 - capacity % 8
            return aligned.toLong() + Integer.BYTES + Integer.BYTES + java.lang.Long.BYTES
        }
    }
}
