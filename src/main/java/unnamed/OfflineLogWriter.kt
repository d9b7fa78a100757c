/*
 * Appends each ApiRequest as one JSON line to a per-day file under the app's files directory,
 * through a memory-mapped window. writeLog launches on an IO scope and takes a mutex, so buffer,
 * logFile and mapFailed are touched by one write at a time. writeBytes pulls windows from
 * getCurrentBuffer. The first window is mapped over the file's tail to resume after earlier
 * zero-padded data, and later windows are mapped past the end. Any file or mapping error stops all
 * further writes, and at construction an IO job deletes log files named with a date older than the
 * retention cutoff.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlin.math.min

/**
 * 使用内存映射的方式，在线程安全的前提下，将log快速写入app专有目录文件。
 * 当串行写入缓冲buffer()满之后：
 *   1、使用MappedByteBuffer.force()函数将原缓冲文件写入磁盘
 *   2、重新映射一个新的buffer()
 */
class OfflineLogWriter(
    private val context: Context,
    private val bufferSize: Int = config.maxLogBytes,
    private val singleLogMaxSize: Int = config.maxItemSize,
    private val fileMaxSize: Int = config.maxLogFileSize,
    offlineOutdatedThreshold: Long = config.clearLogTimeWindow
) : CoroutineScope {

    /**
     * Builds a scope on Dispatchers.IO with its own Job, so every launch here runs on IO threads
     * under this writer's context.
     */
    override val coroutineContext: CoroutineContext = CoroutineScope(Dispatchers.IO).coroutineContext

    /**
     * This is the current mapped window. It is null until the first write maps one.
     */
    private var buffer: MappedByteBuffer? = null
    private var logFile: File? = null
    /**
     * Once set by a failed write, it is never cleared, so every later writeLog returns without
     * writing.
     */
    private var mapFailed = false

    private val mutex = Mutex()

    init {
        launch {
            // The cutoff lies offlineOutdatedThreshold before now. Files whose name date is before
            // that instant are removed.
            val before = TimeUtils.offsetFromNow(-offlineOutdatedThreshold)
            deleteExpiredLogs(Date(before))
        }
    }

    fun writeLog(commonLog: ApiRequest): Job {
        return launch {
            mutex.withLock {
                // The mutex is held for the whole write, so records never interleave inside a
                // window and window swaps cannot race.
                if (mapFailed) return@launch
                val data = (commonLog.toJson() + "\n").toByteArray()
                // The limit applies to the encoded bytes including the newline, and oversized
                // records are dropped instead of split.
                if (data.size > singleLogMaxSize) {
                    CommonLogger.log("OfflineCommonLog: data size exceeds limit.")
                    return@launch
                }
                try {
                    writeBytes(data)
                } catch (t: OfflineLogException) {
                    mapFailed = true
                    CommonLogger.log("OfflineCommonLog: ${t.message ?: "Create mapped buffer failed."}")
                }
            }
        }
    }

    /**
     * 从文件的尾部某个位置开始映射
     */
    private fun mapBufferAtEnd(file: File, mapSize: Int, offsetFromEnd: Int): MappedByteBuffer {
        return try {
            if (file.freeSpace < config.availableSpaceBufferSize) {
                throw OfflineLogException("Free space is too small.")
            }
            // The channel is closed by use, but the returned mapping stays valid on its own. A
            // window with offsetFromEnd 0 starts at the current end, and mapping past the end
            // grows the file by mapSize.
            RandomAccessFile(file, "rw").channel.use {
                if (it.size() >= fileMaxSize) throw OfflineLogException("File size is too large.")
                it.map(FileChannel.MapMode.READ_WRITE, it.size() - offsetFromEnd, mapSize.toLong())
            }
        } catch (e: SecurityException) {
            throw OfflineLogException(e)
        } catch (e: IOException) {
            throw OfflineLogException(e)
        }
    }

    /**
     * 如果map的buffer刚好位于文件末尾，且有空余空间，则从已写过的位置继续写；如果仍有重叠，则直接重新map一个新的buffer，从头开始写。
     */
    private fun mapBuffer(file: File, mapSize: Int): MappedByteBuffer {
        return try {
            if (file.freeSpace < config.availableSpaceBufferSize) {
                throw OfflineLogException("Free space is too small.")
            }
            RandomAccessFile(file, "rw").channel.use {
                if (it.size() >= fileMaxSize) throw OfflineLogException("File size is too large.")
                // The window covers the last mapSize bytes, or starts at 0 when the file is
                // shorter. For example, with a mapSize of 4096, an empty file is mapped over
                // 0..4096 and grown to that size.
                var mb = it.map(FileChannel.MapMode.READ_WRITE, max(it.size() - mapSize, 0L), mapSize.toLong())
                val offsetBytes = countUsedBytes(mb)
                // A full window is detected by a nonzero last byte, which makes countUsedBytes
                // return mapSize. The next window then starts at the file end.
                if (offsetBytes >= mapSize) {
                    // 直接偏移map去下一块
                    mb = it.map(FileChannel.MapMode.READ_WRITE, it.size(), mapSize.toLong())
                } else {
                    // If 100 bytes are in use, writing resumes at window offset 100 and overwrites
                    // the zero padding.
                    mb.position(offsetBytes)
                }
                mb
            }
        } catch (e: SecurityException) {
            throw OfflineLogException(e)
        } catch (e: IOException) {
            throw OfflineLogException(e)
        }
    }

    private fun getCurrentBuffer(): MappedByteBuffer {
        if (buffer == null) {
            buffer = mapBuffer(getLogFile(), bufferSize)
        } else if (buffer!!.hasRemaining().not()) {
            // Flushes the full window to storage before it is replaced by a fresh one at the
            // file's end.
            buffer?.force()
            buffer = mapBufferAtEnd(getLogFile(), bufferSize, 0)
        }
        return buffer!!
    }

    /**
     * 暂不考虑buffer扩容的相关逻辑
     */
    private fun writeBytes(data: ByteArray) {
        val maxLimit = data.size
        var off = 0
        // This splits a record across windows. With 10 bytes left and a 30-byte record, 10 bytes
        // go here, then the next pass gets a new window for the other 20.
        while (off < maxLimit) {
            val curBuffer = getCurrentBuffer()
            val wantToWrite = maxLimit - off
            val curRemaining = curBuffer.remaining()
            val writeLen = min(wantToWrite, curRemaining)
            curBuffer.put(data, off, writeLen)
            writeLen.let { off += it }
        }
    }

    /**
     * 默认所有数据写入后，未用满的字节为0。
     * 此方法从尾部向左查找，直到第一个不为0的位置（即用过的）为止，
     * 返回该位置之后的下标，也就是buffer内写入数据的长度
     */
    private fun countUsedBytes(buffer: ByteBuffer): Int {
        // It scans the first bufferSize bytes from the end, so a window with no nonzero byte
        // counts as 0 used.
        for (i in bufferSize - 1 downTo 0) {
            if (buffer.get(i) != 0.toByte()) return i + 1
        }
        return 0
    }

    fun deleteExpiredLogs(dateBefore: Date) {
        getLogDirectory(context).listFiles()?.let { files ->
            val filesToDelete: MutableList<File> = ArrayList()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            files.forEach {
                var isExpired = false
                val dateName = it.nameWithoutExtension.removePrefix("offline-log-")
                try {
                    // The name is parsed as the start of that day in local time. A name that does
                    // not parse is kept, never deleted.
                    val dateRecorded: Date = sdf.parse(dateName)
                    if (dateRecorded.before(dateBefore)) {
                        isExpired = true
                    }
                } catch (e: ParseException) {
                    isExpired = false
                }
                if (isExpired) {
                    filesToDelete.add(it)
                }
            }
            for (file in filesToDelete) {
                file.delete()
            }
        }
    }

    private fun getLogFile(): File {
        // The file is picked once, from the date at the first write, and is then reused for this
        // writer's whole lifetime.
        logFile?.let { return it }
        val file = createFileForDate(context)
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            throw OfflineLogException(e)
        } catch (e: SecurityException) {
            throw OfflineLogException(e)
        }
        logFile = file
        return file
    }

    companion object {

        /**
         * 在app专有文件夹中专门放离线log
         */
        private fun getLogDirectory(context: Context): File {
            // The directory is created on demand, so listing and file creation can run before any
            // log exists.
            val logDir = File(context.filesDir, "offline-logs")
            if (!logDir.exists()) {
                logDir.mkdirs()
            }
            return logDir
        }

        fun createFileForDate(context: Context, date: Date = Date()): File {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // deleteExpiredLogs parses file names back with the same prefix and pattern.
            return File(getLogDirectory(context), "offline-log-${format.format(date)}.log")
        }
    }
}
