/*
 * Models the records of an HPROF heap dump as a sealed hierarchy, so a when over a record can be
 * exhaustive. Object records cover instances, object arrays, classes and one subclass per
 * primitive array type, and each carries its object id and a stack trace serial number. Objects
 * point at one another by Long ids, not references, so a class, superclass or array element has to
 * be found by its id. Only the two field descriptor classes define value equality; the record
 * classes compare by identity.
 */
package unnamed

sealed class HprofRecord {

    sealed class HeapDumpRecord : HprofRecord() {

        sealed class ObjectRecord : HeapDumpRecord() {

            /**
             * fieldValues is kept as raw bytes; splitting it into values needs the field types
             * from the ClassDumpRecord for classId and those of its superclasses.
             */
            class InstanceDumpRecord constructor(
                val id: Long,
                val stackTraceSerialNumber: Int,
                val classId: Long,
                val fieldValues: ByteArray
            ) : ObjectRecord()

            /**
             * Each element is an object id, and under the HPROF format an id of 0 stands for a
             * null element.
             */
            class ObjectArrayDumpRecord constructor(
                val id: Long,
                val stackTraceSerialNumber: Int,
                val arrayClassId: Long,
                val elementIds: LongArray
            ) : ObjectRecord()

            /**
             * Static fields carry their values here, while fields hold only name and type because
             * their values live in each InstanceDumpRecord; instanceSize is the byte size of those
             * instance values.
             */
            class ClassDumpRecord constructor(
                val id: Long,
                val stackTraceSerialNumber: Int,
                val superclassId: Long,
                val classLoaderId: Long,
                val signersId: Long,
                val protectionDomainId: Long,
                val instanceSize: Int,
                val staticFields: List<StaticFieldRecord>,
                val fields: List<FieldRecord>
            ) : ObjectRecord() {

                /**
                 * nameStringId points at a string record holding the field name, and type is the
                 * HPROF basic type code of the field.
                 */
                class FieldRecord constructor(
                    val nameStringId: Long,
                    val type: Int
                ) {
                    override fun equals(other: Any?): Boolean {
                        return if (this === other) true
                        else if (other !is FieldRecord) false
                        else if (nameStringId != other.nameStringId) false
                        else if (type != other.type) false
                        else true
                    }

                    override fun hashCode(): Int {
                        var result = nameStringId.hashCode()
                        // Combines both parts with the usual factor of 31, for example
                        // nameStringId 5 and type 2 give 5 * 31 + 2 = 157.
                        result = 31 * result + type
                        return result
                    }

                    override fun toString(): String {
                        return "FieldRecord(nameStringId=$nameStringId, type=$type)"
                    }
                }

                class StaticFieldRecord constructor(
                    val nameStringId: Long,
                    val type: Int,
                    val value: DataHolder
                ) {
                    override fun equals(other: Any?): Boolean {
                        return if (this === other) true
                        else if (other !is StaticFieldRecord) false
                        else if (nameStringId != other.nameStringId) false
                        else if (type != other.type) false
                        else value == other.value
                    }

                    override fun hashCode(): Int {
                        var result = nameStringId.hashCode()
                        result = 31 * result + type
                        // value takes part in the hash so that it stays consistent with equals.
                        result = 31 * result + value.hashCode()
                        return result
                    }

                    override fun toString(): String {
                        return "StaticFieldRecord(nameStringId=$nameStringId, type=$type, value=$value)"
                    }
                }
            }

            /**
             * One subclass per element type lets each record hold its array unboxed.
             */
            sealed class PrimitiveArrayDumpRecord : ObjectRecord() {

                class BooleanArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: BooleanArray
                ) : PrimitiveArrayDumpRecord()

                class CharArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: CharArray
                ) : PrimitiveArrayDumpRecord()

                class FloatArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: FloatArray
                ) : PrimitiveArrayDumpRecord()

                class DoubleArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: DoubleArray
                ) : PrimitiveArrayDumpRecord()

                class ByteArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: ByteArray
                ) : PrimitiveArrayDumpRecord()

                class ShortArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: ShortArray
                ) : PrimitiveArrayDumpRecord()

                class IntArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: IntArray
                ) : PrimitiveArrayDumpRecord()

                class LongArrayDumpRecord constructor(
                    val id: Long,
                    val stackTraceSerialNumber: Int,
                    val array: LongArray
                ) : PrimitiveArrayDumpRecord()
            }
        }
    }
}
