/*
 * Splits a byte buffer into typed records and encodes protobuf messages into the same layout: one
 * type byte, a varint length, then the payload. Decoding is lazy, and each record is copied into
 * its own array with its type byte and length, then paired with its parsed type. The ENTRY and
 * HEADER encoders share one private writer, so encoded records can be decoded again by
 * toEntryFlow.
 */
package unnamed

import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.MessageLite

/**
 * Records are read only as the sequence is iterated, so truncated input throws during iteration,
 * not when this is called.
 */
fun ByteArray.toEntryFlow(): Sequence<Pair<ProtoRecordType, ByteArray>> = sequence {

    val stream = CodedInputStream.newInstance(this@toEntryFlow)

    // Each record is a type byte followed by a length-prefixed payload; it is copied out into its own buffer.
    while (!stream.isAtEnd) {

        val value = stream.readRawByte()

        val size = stream.readRawVarint32()

        val content = stream.readRawBytes(size)

        // For a 200-byte payload the varint length takes 2 bytes, so the array is 2 + 1 + 200 =
        // 203 bytes.
        val output = ByteArray(CodedOutputStream.computeUInt32SizeNoTag(size) + 1 + size)

        val coded = CodedOutputStream.newInstance(output)

        coded.writeRawByte(value)
        coded.writeUInt32NoTag(size)
        coded.writeRawBytes(content)
        // Throws if the computed size and the written bytes disagree.
        coded.checkNoSpaceLeft()

        yield(ProtoRecordType.fromValue(value) to output)
    }
}

fun EntryMessage.encodeEntry(): ByteArray {
    return encodeMessage(ProtoRecordType.ENTRY)
}

fun CrawlRecord.encodeEntry(): ByteArray {
    return encodeMessage(ProtoRecordType.ENTRY)
}

fun HeaderMessage.encodeHeader(): ByteArray {
    return encodeMessage(ProtoRecordType.HEADER)
}

// Writes the record type byte followed by the length-prefixed message.
private fun MessageLite.encodeMessage(type: ProtoRecordType): ByteArray {
    // The size follows the same rule as in decoding: varint length bytes, plus one type byte, plus
    // the message bytes.
    val output = ByteArray(CodedOutputStream.computeUInt32SizeNoTag(serializedSize) + 1 + serializedSize)

    val coded = CodedOutputStream.newInstance(output)

    coded.writeRawByte(type.value)
    // Writes the varint length and then the message bytes, which matches the space reserved above.
    coded.writeMessageNoTag(this)
    coded.checkNoSpaceLeft()

    return output
}
