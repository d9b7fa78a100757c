/*
 * Reads the bytes from index through index+1, +3 or +7. An index out of range throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed

/**
 * Big-endian reads of numbers out of a byte array at a given index (the byte order of HPROF dumps).
 */
object ByteUtils {

    fun readShort(array: ByteArray, index: Int): Short =
        ((array[index].toInt() and 0xFF shl 8) or (array[index + 1].toInt() and 0xFF)).toShort()

    fun readInt(array: ByteArray, index: Int): Int =
        (array[index].toInt() and 0xFF shl 24) or (array[index + 1].toInt() and 0xFF shl 16) or
            (array[index + 2].toInt() and 0xFF shl 8) or (array[index + 3].toInt() and 0xFF)

    fun readLong(array: ByteArray, index: Int): Long =
        (readInt(array, index).toLong() shl 32) or (readInt(array, index + 4).toLong() and 0xFFFFFFFFL)
}
