/*
 * Walks the fieldValues bytes of one heap-dump instance record with a cursor and decodes
 * big-endian IDs of the configured width. readId decodes at the cursor and moves past the ID,
 * while advance skips other field bytes, so calls must follow the record's field layout in order.
 */
package unnamed

class IdentifierReader(
        val record: HprofRecord.HeapDumpRecord.ObjectRecord.InstanceDumpRecord,
        val identifierByteSize: Int
) {
    /**
     * Byte offset into record.fieldValues for the next read; only readId and advance move it.
     */
    var position = 0

    fun readId(): Long {
        // Widths other than 1, 2, 4 or 8 throw IllegalStateException before the cursor moves.
        val id = when (identifierByteSize) {
            1 -> readUInt8(position, record.fieldValues)
            2 -> readUInt16(position, record.fieldValues)
            4 -> readUInt32(position, record.fieldValues)
            8 -> readUInt64(position, record.fieldValues)
            else -> error("ID Length must be 1, 2, 4, or 8")
        }
        position += identifierByteSize
        return id
    }

    fun readUInt64(
            index: Int, array: ByteArray
    ) = array[index].toLong() and 0xFFL shl 56 or (array[index + 1].toLong() and 0xFFL shl 48) or
            (array[index + 2].toLong() and 0xFFL shl 40) or (array[index + 3].toLong() and 0xFFL shl 32) or
            (array[index + 4].toLong() and 0xFFL shl 24) or (array[index + 5].toLong() and 0xFFL shl 16) or
            (array[index + 6].toLong() and 0xFFL shl 8) or (array[index + 7].toLong() and 0xFFL)

    // Assembled as a 32-bit int, so the result is sign-extended when widened to Long
    fun readUInt32(
            index: Int, array: ByteArray
    ): Long = (array[index].toInt() and 0xFF shl 24 or (array[index + 1].toInt() and 0xFF shl 16) or
            (array[index + 2].toInt() and 0xFF shl 8) or (array[index + 3].toInt() and 0xFF)).toLong()

    /**
     * Big-endian: bytes 0x01, 0x02 give 0x0102 = 258.
     */
    fun readUInt16(
            index: Int, array: ByteArray
    ) = (array[index].toLong() and 0xFF shl 8) or (array[index + 1].toLong() and 0xFF)

    fun readUInt8(
            index: Int, array: ByteArray
    ): Long = array[index].toLong()

    fun advance(count: Int) {
        position += count
    }
}
