/*
 * Checks a file against an expected CRC64 given as a decimal string. calculateCrc64 reads the file
 * on the IO dispatcher in 1 MB chunks into a Crc64, and matchesExpectedCode compares that value
 * with the parsed string.
 */
package unnamed

import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CRC64 校验工具类
 * 包含解析 CRC64 字符串、计算文件 CRC64、校验文件完整性等功能
 */
object Crc64Verifier {

    /**
     * 校验文件的 CRC64 值是否匹配
     * @param crc64Str 期望的 CRC64 字符串
     * @param file 要校验的文件
     * @return 是否校验通过
     */
    suspend fun verifyCrc64(crc64Str: String?, file: File?): Boolean {
        if (crc64Str.isNullOrBlank()) return false
        val calculatedCrc = calculateCrc64(file) ?: return false
        return matchesExpectedCode(crc64Str, calculatedCrc)
    }

    /**
     * 解析十进制的 CRC64 字符串
     */
    private fun parseCrc64(str: String): Long {
        // Values above Long.MAX_VALUE fail toLongOrNull, so the digits are summed with wrapping
        // overflow to reach the same 64-bit pattern; "0" also takes this path and stays 0.
        var value = str.toLongOrNull() ?: 0L
        if (value == 0L) {
            // 无法直接解析（如超出 Long 范围）时逐位累加，允许溢出
            for (c in str) {
                val digit = c - '0'
                value = value * 10 + digit
            }
        }
        return value
    }

    /**
     * 计算文件的 CRC64
     */
    suspend fun calculateCrc64(file: File?): Crc64? = withContext(Dispatchers.IO) {
        // verifyCrc64 treats this null as a failed check.
        if (file == null || !file.exists()) return@withContext null

        val crc = Crc64()
        try {
            RandomAccessFile(file, "r").use { raf ->
                val buffer = ByteArray(1024 * 1024) // 1MB 缓冲区
                var bytesRead: Int

                // Only the bytesRead bytes actually filled are fed to the CRC, so a short final
                // chunk adds no stale bytes.
                while (raf.read(buffer).also { bytesRead = it } != -1) {
                    crc.update(buffer, bytesRead)
                }
            }
        } catch (e: Exception) {
            AppLog.error("calculateCrc64", e)
            // 发生异常时返回已计算的部分 CRC
        }
        return@withContext crc
    }

    /**
     * 校验 CRC64 字符串是否匹配
     */
    fun matchesExpectedCode(crc64Str: String?, crc64: Crc64?): Boolean {
        if (crc64Str.isNullOrBlank()) return false
        return crc64 != null && parseCrc64(crc64Str) == crc64.value
    }
}
