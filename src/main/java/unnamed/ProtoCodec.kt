package unnamed

fun ByteArray.toEntryFlow(): Sequence<Pair<ProtoRecordType, ByteArray>> = sequence {

    // Reads records until the input ends; the buffer is taken as a whole sequence of records.
    val stream = com.google.protobuf.e.g(this@toEntryFlow)

    // Each record is a type byte followed by a length-prefixed payload; it is copied out into its own buffer.
    while (!stream.e()) {

        val value = stream.w()

        val size = stream.A()

        val content = stream.x(size)

        // Exact size: one type byte, the varint length, then the payload; e.g. size 200 takes 2
        // length bytes, 203 total.
        val output = ByteArray(CodedOutputStream.computeUInt32SizeNoTag(size) + 1 + size)

        val coded = CodedOutputStream.newInstance(output)

        coded.writeRawByte(value)
        coded.writeUInt32NoTag(size)
        coded.writeRawBytes(content)
        // Throws if the computed size was larger than the bytes written, catching sizing mistakes.
        coded.checkNoSpaceLeft()

        // Each output holds the record's full encoded bytes, type and length included.
        yield(ProtoRecordType.fromValue(value) to output)
    }
}

fun EntryMessage.encodeEntry(): ByteArray {
    return encodeMessage(ProtoRecordType.ENTRY)
}

fun HeaderMessage.encodeHeader(): ByteArray {
    return encodeMessage(ProtoRecordType.HEADER)
}

// Writes the record type byte followed by the length-prefixed message.
private fun com.google.protobuf.q.encodeMessage(type: ProtoRecordType): ByteArray {
    // One byte for the type plus the varint length plus the message body.
    val output = ByteArray(CodedOutputStream.computeUInt32SizeNoTag(serializedSize) + 1 + serializedSize)

    val coded = CodedOutputStream.newInstance(output)

    coded.writeByte(type.value)
    coded.writeMessageNoTag(this)
    coded.checkNoSpaceLeft()

    return output
}
