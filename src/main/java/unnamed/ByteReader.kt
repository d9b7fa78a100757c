/*
 * Decodes the field bytes of one heap-dump instance record in sequence. A cursor moves forward by
 * each value's width, so callers must read fields in the same order and with the same types they
 * were laid out in. readValue picks the reader from a field record's type code, and ids take their
 * width from the identifier size passed to the constructor.
 */
package unnamed

import unnamed.HprofRecord.HeapDumpRecord.ObjectRecord.ClassDumpRecord
import unnamed.HprofRecord.HeapDumpRecord.ObjectRecord.InstanceDumpRecord

class ByteReader(
    private val record: InstanceDumpRecord,
    private val identifierByteSize: Int
) {
    /**
     * Byte offset in fieldValues for the next read. It only grows, so a reader cannot go back over
     * earlier fields.
     */
    private var position = 0

    fun readBoolean(): Boolean =
        record.fieldValues[position++].toInt() != 0

    fun readByte(): Byte =
        record.fieldValues[position++]

    /**
     * Decodes two bytes as big-endian UTF-16 and keeps the first char. The cursor moves 2 bytes
     * either way.
     */
    fun readChar(): Char =
        String(record.fieldValues, position, 2, Charsets.UTF_16BE).also {
            position += 2
        }[0]

    /**
     * The width follows identifierByteSize. For example, with 4 the reader takes four bytes
     * through readInt and sign-extends them to Long. Any other size throws before the cursor
     * moves.
     */
    fun readId(): Long {
        return when (identifierByteSize) {
            1 -> readByte().toLong()
            2 -> readShort().toLong()
            4 -> readInt().toLong()
            8 -> readLong()
            else -> throw IllegalArgumentException(
                "ID Length must be 1, 2, 4, or 8"
            )
        }
    }

    fun readInt(): Int {
        return ByteUtils.readInt(record.fieldValues, position).also {
            position += 4
        }
    }

    fun readLong(): Long {
        return ByteUtils.readLong(record.fieldValues, position).also {
            position += 8
        }
    }

    fun readShort(): Short {
        return ByteUtils.readShort(record.fieldValues, position).also {
            position += 2
        }
    }

    /**
     * Reuses readInt and readLong, so a float takes 4 bytes and a double takes 8, each rebuilt
     * from its raw IEEE 754 bits.
     */
    fun readFloat(): Float =
        Float.fromBits(readInt())

    fun readDouble(): Double =
        Double.fromBits(readLong())

    /**
     * Code 2 reads an id of identifierByteSize bytes. Every other code must equal one of the
     * primitive ids in the companion, or IllegalStateException is thrown without moving the
     * cursor.
     */
    fun readValue(field: ClassDumpRecord.FieldRecord): DataHolder {
        return when (field.type) {
            // 引用类型
            2 -> DataHolder.Id(readId())
            TYPE_BOOLEAN -> DataHolder.Bool(readBoolean())
            TYPE_CHAR -> DataHolder.Char(readChar())
            TYPE_FLOAT -> DataHolder.Float(readFloat())
            TYPE_DOUBLE -> DataHolder.Double(readDouble())
            TYPE_BYTE -> DataHolder.Byte(readByte())
            TYPE_SHORT -> DataHolder.Short(readShort())
            TYPE_INT -> DataHolder.Int(readInt())
            TYPE_LONG -> DataHolder.Long(readLong())
            else -> throw IllegalStateException(
                "Unknown type ${field.type}"
            )
        }
    }

    /**
     * DataType ids are read once into plain values, so the when branches compare ints instead of
     * going through the enum on each read.
     */
    companion object {
        private val TYPE_BOOLEAN = DataType.BOOLEAN.id
        private val TYPE_CHAR = DataType.CHAR.id
        private val TYPE_FLOAT = DataType.FLOAT.id
        private val TYPE_DOUBLE = DataType.DOUBLE.id
        private val TYPE_BYTE = DataType.BYTE.id
        private val TYPE_SHORT = DataType.SHORT.id
        private val TYPE_INT = DataType.INT.id
        private val TYPE_LONG = DataType.LONG.id
    }
}
