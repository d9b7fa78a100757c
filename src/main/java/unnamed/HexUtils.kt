/*
 * Converts between byte arrays and hexadecimal text, two characters per byte with the high nibble
 * first. Decoding rejects odd-length input or non-hex characters with HexDecodeException. Encoding
 * picks a lowercase or uppercase digit table.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.JvmStatic

/**
 * 基于十六进制的编码/解码
 */
object HexUtils {

    private val LOWER_HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    private val UPPER_HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    /**
     * 对十六进制编码进行解码
     * @param data 十六进制编码
     * @return 字节数组
     */
    @JvmStatic
    @Throws(HexDecodeException::class)
    fun decodeHex(data: CharArray): ByteArray {
        val len = data.size
        // An odd count cannot pair into bytes, so three characters fail before any digit is
        // parsed.
        if (len and 0x01 != 0) {
            throw HexDecodeException("Odd number of characters.")
        }
        val out = ByteArray(len shr 1)
        var i = 0
        var j = 0
        while (j < len) {
            // The first character gives the high nibble: for "a3", 10 shl 4 = 160, or 3 gives 163,
            // stored as byte -93.
            var f = parseHexDigit(data[j], j) shl 4
            j++
            f = f or parseHexDigit(data[j], j)
            j++
            out[i] = (f and 0xFF).toByte()
            i++
        }
        return out
    }

    @JvmStatic
    fun encodeHexString(data: ByteArray): String {
        return String(encodeHexLower(data)!!)
    }

    /**
     * 编码为十六进制表示
     * @param data 字节数组
     * @return 字符（十六进制）数组
     */
    fun encodeHexLower(data: ByteArray): CharArray? {
        return encodeHex(data, true)
    }

    fun encodeHex(data: ByteArray, toLowerCase: Boolean): CharArray? {
        return encodeWithDigits(data, if (toLowerCase) LOWER_HEX_DIGITS else UPPER_HEX_DIGITS)
    }

    fun encodeWithDigits(data: ByteArray, toDigits: CharArray): CharArray {
        val l = data.size
        val out = CharArray(l shl 1)
        var i = 0
        var j = 0
        while (i < l) {
            // Masking the sign-extended int keeps negative bytes in range: byte -93 gives 0xA0
            // ushr 4 = 10 ('a') and low nibble 3, producing "a3".
            out[j++] = toDigits[(0xF0 and data[i].toInt()) ushr 4]
            out[j++] = toDigits[0x0F and data[i].toInt()]
            i++
        }
        return out
    }

    /**
     * 解析指定字符对应的十六进制。不合法的十六进制字符将抛出 HexDecodeException
     */
    @Throws(HexDecodeException::class)
    private fun parseHexDigit(ch: Char, index: Int): Int =
        ch.digitToIntOrNull(16) ?: throw HexDecodeException("Illegal hexadecimal character $ch at index $index")
    


    /**
     * Extends IOException, so callers catching IOException also catch decode failures.
     */
    class HexDecodeException(msg: String?): IOException(msg)
}
