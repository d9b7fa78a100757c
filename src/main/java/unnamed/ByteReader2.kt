/*
 * Reads values one after another from the window of size bytes that starts at rangeStart in a
 * shared byte array. A private cursor counts from the start of the window. Each read moves the
 * cursor before checking bounds, so a read that throws IllegalArgumentException still advances it.
 */
package unnamed

/**
 * 将字节数组封装成类似 DataInputStream 的读取器，使读取时指针移位以及复查更简单。
 */
class ByteReader2(private val array: ByteArray, private val rangeStart: Int, size: Int,
        private val longIdentifiers: Boolean) {

    private var position: Int = 0

    /**
     * Last valid index in the window: size 10 gives 9, and size 0 gives -1, so every read then
     * fails.
     */
    private val limit: Int = size - 1

    fun readByte(): Byte {
        val index = position++;
        if (index < 0 || index > limit) {
            var errorMessage =
                "Index " + index + " should be between 0 and " + limit
            throw IllegalArgumentException(errorMessage);
        }

        return array[rangeStart + index];
    }

    fun readIdentifier(): Long {
        // Identifiers are 8 bytes when longIdentifiers is set and 4 bytes otherwise; the int
        // result is widened with its sign kept.
        return if (longIdentifiers) readLongValue() else readIntValue().toLong();
    }

    fun readIntValue(): Int {
        val index = position;
        position += 4;
        // All four bytes must fit, so with limit 9 the highest start index allowed is 6.
        if (index < 0 || index > limit - 3) {
            var errorMessage =
                "Index " + index + " should be between 0 and " + (limit - 3);
            throw IllegalArgumentException(errorMessage);
        }
        return ByteUtils.readInt(array, rangeStart + index);
    }

    fun readLongValue(): Long {
        val index = position;
        position += 8;
        if (index < 0 || index > limit - 7) {
            var errorMessage =
                "Index " + index + " should be between 0 and " + (limit - 7);
            throw IllegalArgumentException(errorMessage);
        }
        return ByteUtils.readLong(array, rangeStart + index);
    }

    fun readBytesAsLong(byteCount: Int):Long {
        val index = position;
        position += byteCount;
        // The last byte read, at index + byteCount - 1, must not pass limit.
        if (index < 0 || index > limit - (byteCount - 1)) {
            var errorMessage =
                "Index " + index + " should be between 0 and " + (limit - (byteCount - 1));
            throw IllegalArgumentException(errorMessage);
        }

        var number:Long = 0L;
        var localIndex = index + rangeStart;
        var i = (byteCount - 1) * 8
        while (i >= 8) {
            // Masking with 0xFF keeps a negative byte from sign-extending over the higher bits.
            number = number or ((array[localIndex].toLong() and 0xFF) shl i);
            i -= 8;
            localIndex++;
        }

        number = number or (array[localIndex].toLong() and 0xFF);
        return number;
    }

}
