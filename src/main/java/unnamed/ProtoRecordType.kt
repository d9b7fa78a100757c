/*
 * Maps a record's first byte to its kind; fromValue skips UNKNOWN while matching, so byte 0 and
 * any unlisted byte, such as 0x1A, both give UNKNOWN, while 0x12 gives ENTRY.
 */
package unnamed

/**
 * Kind of one record in the Carp byte stream (see ProtoCodec). The value is the record's first
 * byte, written as a protobuf tag of a length-delimited field (header = field 1, entry = field 2),
 * so a stream of records reads as one message with repeated headers and entries.
 */
enum class ProtoRecordType(val value: Byte) {
    HEADER(0x0A),
    ENTRY(0x12),
    UNKNOWN(0);

    companion object {
        @JvmStatic
        fun fromValue(value: Byte): ProtoRecordType = values().firstOrNull { it != UNKNOWN && it.value == value } ?: UNKNOWN
    }
}
