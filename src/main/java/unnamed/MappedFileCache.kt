/*
 * Keeps bytes in a memory-mapped file sized to the capacity rounded up to 8, plus an 8-byte
 * trailer. The trailer's first int records the write position, so pending bytes survive a restart.
 * writeBytes appends and updates the trailer, and readAllBytes returns everything written, then
 * rewinds to empty. A file of the wrong size is read into data and deleted first.
 */
package unnamed

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.IntBuffer
import java.nio.channels.FileChannel

/**
 * Single file, mapped byte buffer based cache implementation.
 */
internal class MappedFileCache(
    context: Context,
    isOnline: Boolean,
    private val config: FrogConfig
) : ByteStore {

    override var data: ByteArray? = null

    private val buffer: ByteBuffer
    private val header: IntBuffer
    private val headerIndex: Int

    init {
        val cacheFile = cacheFile(context, isOnline)
        // For example, capacity 100 gives 100 + 4 padding + 8 trailer = 112 bytes.
        var cacheLen = alignedSize(config.capacity())
        if (cacheFile.exists() && cacheFile.length() != cacheLen.toLong()) {
            FrogLogger.logInfo("Incompatible cache file exists, recycle data.")
            loadCacheFile(cacheFile)
        }
        buffer = RandomAccessFile(cacheFile, "rw").channel.use {
            it.map(FileChannel.MapMode.READ_WRITE, 0, cacheLen.toLong())
        }
        header = buffer.duplicate().asIntBuffer().apply {
            limit(cacheLen / 4)
        }
        cacheLen -= 8
        // With 112 bytes, headerIndex is 104 / 4 = 26, the int at byte 104.
        headerIndex = cacheLen / 4
        // A position outside 0..capacity cannot be used, so the cache starts empty.
        if (readHeader() !in 0..config.capacity()) {
            writeHeader(0)
        }
        buffer.apply {
            // Writes resume at the stored position and stop at capacity, before the padding and
            // trailer.
            position(readHeader())
            limit(config.capacity())
        }
    }

    override suspend fun readAllBytes(): ByteArray? {
        return if (buffer.position() == 0) {
            null
        } else {
            ByteArray(buffer.position()).also {
                // flip sets the limit to the written length and the position to 0, so get copies
                // exactly those bytes.
                buffer.flip()
                buffer.get(it)
                writeHeader(0)
                buffer.position(readHeader())
                buffer.limit(config.capacity())
            }
        }
    }

    override suspend fun readBytes(numberOfBytes: Int): Boolean {
        return buffer.remaining() >= numberOfBytes
    }

    override suspend fun writeBytes(data: ByteArray): Boolean {
        return try {
            buffer.put(data)
            writeHeader(buffer.position())
            true
        } catch (e: BufferOverflowException) {
            false
        }
    }

    private fun readHeader(): Int {
        return header[headerIndex]
    }

    private fun writeHeader(value: Int) {
        header.put(headerIndex, value)
    }

    private fun loadCacheFile(file: File) {
        try {
            FileInputStream(file).channel.use { channel ->
                // The stored write position sits in the 8-byte trailer of the file.
                val sizeBuffer = ByteBuffer.allocate(8)
                channel.read(sizeBuffer, file.length() - 8)
                data = ByteArray(sizeBuffer.getInt(0)).also { cache ->
                    channel.read(ByteBuffer.wrap(cache), 0)
                }
            }
        } catch (e: Exception) {
            FrogLogger.logError("Read incompatible cache file failed!") { appendError(e) }
            data = null
        } finally {
            // The old file is deleted even when reading fails, so the mapping then creates one of
            // the right size.
            file.delete()
        }
    }

    companion object CacheFactory {

        private fun cacheFile(context: Context, isOnline: Boolean): File {
            val fileName = if (isOnline) "frog.cache" else "frog-dev.cache"
            return File(context.filesDir, fileName)
        }

        private fun alignedSize(cacheCapacity: Int): Int {
            return cacheCapacity + ((cacheCapacity % 8).takeIf { it != 0 }?.let { 8 - it } ?: 0) + 8
        }

    }

}
