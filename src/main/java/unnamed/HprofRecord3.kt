/*
 * Describes heap dump records by their position and record size, with one subclass per dump kind.
 * Each subclass carries the ids needed to link it to its class or element type.
 */
package unnamed

sealed class HprofRecord3 {
    abstract val position: Long
    abstract val recordSize: Long

    class ClassDumpRecord(
        override val position: Long,
        val superclassId: Long,
        val instanceSize: Int,
        override val recordSize: Long,
        val fieldsIndex: Int
    ) : HprofRecord3()

    class InstanceDumpRecord(
        override val position: Long,
        val classId: Long,
        override val recordSize: Long
    ) : HprofRecord3()

    class ArrayDumpRecord(
        override val position: Long,
        val arrayClassId: Long,
        override val recordSize: Long
    ) : HprofRecord3()

    class PrimitiveArrayDumpRecord(
        override val position: Long,
        primitiveType: DataType,
        override val recordSize: Long
    ) : HprofRecord3() {
        /**
         * Only the enum ordinal is stored, as a byte, and each read maps it back through
         * DataType.values().
         */
        private val primitiveTypeOrdinal = primitiveType.ordinal.toByte()
        val primitiveType: DataType
            get() = DataType.values()[primitiveTypeOrdinal.toInt()]
    }
}
