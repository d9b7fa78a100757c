/*
 * Persists written bytes and a sequence counter in one memory-mapped file under the app's files
 * directory. The file holds capacity data bytes, padding up to an 8-byte boundary, the 4-byte
 * write position 16 bytes from the end and the 8-byte sequence number in the last 8 bytes. write
 * appends and records the new position so data survives a restart; read drains everything and
 * resets the position. If an existing file has a different size, its stored bytes and sequence are
 * recovered and the file is recreated at the new size; the first read returns those recovered
 * bytes.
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

class MappedLogCache(
    context: Context,
    isOnline: Boolean,
    val capacity: Int
) : ByteChunkBuffer, LongSource {
    private val lock = Any()
    /**
     * Bytes recovered from a file of another size; read hands them out once before touching the
     * mapped data.
     */
    private var pendingBytes: ByteArray? = null

    private val mappedBuffer: ByteBuffer
    private val indexBuffer: IntBuffer
    private val indexOffset: Int
    private val counterBuffer: LongBuffer
    private val counterOffset: Int

    init {
        val cacheFile: File = createFile(context, isOnline)
        // Example: capacity 100 gives 120 bytes, so the position int sits at byte 104 and the
        // sequence long at byte 112.
        val fileSize: Long = alignedSize(capacity)

        // A size mismatch means the file was laid out for another capacity, so its contents are
        // salvaged into pendingBytes and the file is deleted before mapping.
        val backupSeq = if (cacheFile.exists() && cacheFile.length() != fileSize) {
            readStoredSize(cacheFile)
        } else null

        mappedBuffer = RandomAccessFile(cacheFile, "rw").channel.map(
            FileChannel.MapMode.READ_WRITE, 0, fileSize
        )

        // 4 bytes for the stored position, 16 bytes before the end
        indexBuffer = mappedBuffer.duplicate().asIntBuffer().apply { limit((fileSize / Integer.BYTES).toInt()) }
        // Int index of the stored position; for a 120-byte file it is 26, which is byte 104.
        indexOffset = ((fileSize - 16) / Integer.BYTES).toInt()
        // A stored position outside 0 to capacity is treated as corrupt and reset.
        if (readPosition() < 0 || readPosition() > capacity) {
            setReadPosition(0)
        }

        // 8 bytes for counter
        counterBuffer = mappedBuffer.duplicate().asLongBuffer().apply { limit((fileSize / java.lang.Long.BYTES).toInt()) }
        // The file size is a multiple of 8, so this long index lands exactly on the last 8 bytes.
        counterOffset = ((fileSize - java.lang.Long.BYTES) / java.lang.Long.BYTES).toInt()
        // Carries the recovered sequence into the new file so numbering continues across a
        // capacity change.
        backupSeq?.let { setSequenceNumber(it) }

        // Resumes writing after data left from an earlier run.
        restorePosition()
    }

    override fun write(data: ByteArray): Boolean {
        try {
            // If data does not fit in the space left before capacity, put throws without writing
            // and the method returns false.
            mappedBuffer.put(data)
            // Stores the new end position in the file at once so a restart finds the written
            // bytes.
            setReadPosition(mappedBuffer.position())
            return true
        } catch (e: BufferOverflowException) {
        }

        return false
    }

    override fun read(): ByteArray? {
        pendingBytes?.let {
            pendingBytes = null
            return it
        }

        if (mappedBuffer.position() == 0) {
            // empty
            return null
        }

        // Copies everything from byte 0 up to the current position, then resets the stored
        // position so later writes start again at byte 0.
        val bytes = ByteArray(mappedBuffer.position())
        mappedBuffer.flip()
        mappedBuffer.get(bytes)
        setReadPosition(0)
        restorePosition()
        return bytes
    }

    private fun readStoredSize(cacheFile: File): Long {
        try {
            return cacheFile.inputStream().channel.use { inputStream ->
                // the stored data size sits 16 bytes before the end, the sequence number in the last 8
                val buffer = ByteBuffer.allocate(Integer.BYTES * 2)
                // Reads the stored data length from the old file's own metadata.
                inputStream.read(buffer, cacheFile.length() - 16)
                val pendingBytesSize = buffer.getInt(0)
                val bytes = ByteArray(pendingBytesSize).also { bs -> pendingBytes = bs }
                // The saved bytes start at offset 0, as in the mapped layout.
                inputStream.read(ByteBuffer.wrap(bytes), 0)

                val seqBuffer = ByteBuffer.allocate(java.lang.Long.BYTES)
                inputStream.read(seqBuffer, cacheFile.length() - java.lang.Long.BYTES)
                seqBuffer.getLong(0)
            }
        } catch (e: Exception) {
            // On any failure nothing is recovered and the method falls through to return 0.
            pendingBytes = null
        } finally {
            // The old file is removed in every case, so mapping recreates it at the new size.
            cacheFile.delete()
        }

        return 0
    }

    fun restorePosition() {
        mappedBuffer.apply {
            position(readPosition())
            // Limiting to capacity keeps writes out of the padding and trailing metadata.
            limit(capacity)
        }
    }

    override fun isEmpty(): Boolean {
        return mappedBuffer.position() == 0
    }

    /**
     * Returns the current sequence and stores its successor under the lock, so concurrent callers
     * of next get distinct numbers that persist in the file.
     */
    override fun next(): Long {
        return synchronized(lock) {
            val seq = getSequenceNumber()
            setSequenceNumber(seq + 1)
            seq
        }
    }

    override fun canRead(numOfBytes: Int): Boolean {
        // True when numOfBytes more bytes fit between the current position and capacity.
        return mappedBuffer.remaining() >= numOfBytes
    }

    private fun readPosition(): Int {
        return indexBuffer[indexOffset]
    }

    private fun getSequenceNumber(): Long {
        return counterBuffer[counterOffset]
    }

    private fun setReadPosition(value: Int) {
        indexBuffer.put(indexOffset, value)
    }

    private fun setSequenceNumber(value: Long) {
        counterBuffer.put(counterOffset, value)
    }

    companion object {
        private fun createFile(context: Context, isOnline: Boolean): File {
            val storageFileName = if (isOnline)
                "tutor-common-log.%s.cache"
            else
                "tutor-common-log-inhouse.%s.cache"

            // One file per process name, with a different prefix when isOnline is false.
            val cacheFileName = String.format(storageFileName, ProcessNames.processName(context))
            return File(context.filesDir, cacheFileName)
        }

        private fun alignedSize(cacheCapacity: Int): Long {
            // Rounds up to a multiple of 8, e.g. 100 becomes 104, so the trailing long stays
            // 8-byte aligned.
            val alignedCapacity = if (cacheCapacity % 8 == 0)
                cacheCapacity
            else
                cacheCapacity + 8 - cacheCapacity % 8

            // alignedCapacity bytes data +
            // 4 bytes data size +
            // 8 bytes sequence number +
            // 4 bytes padding
            return cacheCapacity.toLong() + (
                    alignedCapacity - cacheCapacity +
                    Integer.BYTES + java.lang.Long.BYTES + Integer.BYTES
                    )
        }
    }
}
