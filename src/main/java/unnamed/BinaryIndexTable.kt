/*
 * Looks up fixed-width records packed in one byte array and sorted by key. Each record is a 4- or
 * 8-byte key followed by bytesPerValue value bytes. Lookups binary-search the keys and return a
 * ByteReader2 over the value bytes.
 */
package unnamed

class BinaryIndexTable(
    longIdentifiers: Boolean,
    private val bytesPerValue: Int,
    private val sortedEntries: ByteArray,
) {
    private val keyWidth = if (longIdentifiers) 8 else 4
    private val entryWidth = keyWidth + bytesPerValue
    /**
     * Integer division drops any trailing partial record: with 4-byte keys, 4-byte values and 20
     * bytes, the count is 2.
     */
    val entryCount = sortedEntries.size / entryWidth

    fun entries(): Sequence<Tuple<ByteReader2>> =
        (0 until entryCount).asSequence().map { keyIndex ->
            var entry = getEntry(keyIndex)
            readKey(keyIndex) to entry
        }

    fun indexOf(key: Long): Int = binarySearch(key)

    fun readKey(keyIndex: Int): Long {
        val entryOffset = keyIndex * entryWidth
        return if (keyWidth == 8) sortedEntries.readLong8(entryOffset)
        else sortedEntries.readLong4(entryOffset)
    }

    fun getEntry(keyIndex: Int): ByteReader2 = ByteReader2(
        sortedEntries,
        keyIndex * entryWidth + keyWidth,
        bytesPerValue,
        keyWidth == 8
    )

    fun find(key: Long): ByteReader2? = binarySearch(key).takeIf { it >= 0 }?.let(::getEntry)

    private fun binarySearch(key: Long): Int {
        var high = entryCount - 1
        var low = 0
        while (low <= high) {
            val i = (low + high).ushr(1)
            val midKey = readKey(i)
            if (midKey < key) {
                low = i + 1
            } else if (midKey > key) {
                high = i - 1
            } else {
                return i
            }
        }

        // A miss returns the complement of the insertion point, which is always negative. If the
        // key belongs after index 1, low is 2 and the result is -3.
        return low.inv()
    }
}
