/*
 * Hand-written protobuf lite message. writeTo and getSerializedSize apply the same
 * default-skipping rules, Builder collects fields and parses wire data in mergeFrom, and PARSER
 * and DEFAULT plug the class into the protobuf runtime. Fields are read-only, so changes go
 * through toBuilder.
 */
package unnamed

import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.AbstractParser
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.ExtensionRegistryLite

/**
 * One clog entry as stored and uploaded (protobuf lite message: url = 1, category = 2,
 * session_id = 3, timestamp = 4, repeated headers = 5).
 */
class EntryMessage private constructor(
    val url: String,
    val category: Int,
    val sessionId: Long,
    val timestamp: Long,
    val headers: List<HeaderEntry>
) : AbstractMessageLite() {

    /**
     * Fields at their default value are not written, as in proto3, and headers are written as one
     * message per element under field 5.
     */
    override fun writeTo(output: CodedOutputStream) {
        if (url.isNotEmpty()) output.writeString(1, url)
        if (category != 0) output.writeInt32(2, category)
        if (sessionId != 0L) output.writeInt64(3, sessionId)
        if (timestamp != 0L) output.writeInt64(4, timestamp)
        headers.forEach { output.writeMessage(5, it) }
    }

    /**
     * Must skip exactly what writeTo skips, or the size prefix of an enclosing message would be
     * wrong. A category of 5 costs 2 bytes: tag 16 and varint 5.
     */
    override fun getSerializedSize(): Int {
        var size = if (url.isEmpty()) 0 else CodedOutputStream.computeStringSize(1, url)
        if (category != 0) size += CodedOutputStream.computeInt32Size(2, category)
        if (sessionId != 0L) size += CodedOutputStream.computeInt64Size(3, sessionId)
        if (timestamp != 0L) size += CodedOutputStream.computeInt64Size(4, timestamp)
        headers.forEach { size += CodedOutputStream.computeMessageSize(5, it) }
        return size
    }

    override fun getParserForType() = PARSER
    override fun newBuilderForType() = Builder()
    override fun toBuilder() = Builder().url(url).category(category).sessionId(sessionId).timestamp(timestamp).headers(headers)
    override fun getDefaultInstanceForType() = DEFAULT
    /**
     * There are no required fields, so a message is always complete.
     */
    override fun isInitialized() = true

    class Builder : AbstractMessageLite.Builder<Builder>() {
        private var url = ""
        private var category = 0
        private var sessionId = 0L
        private var timestamp = 0L
        private val headers = ArrayList<HeaderEntry>()
        fun url(url: String) = apply { this.url = url }
        fun category(category: Int) = apply { this.category = category }
        fun sessionId(sessionId: Long) = apply { this.sessionId = sessionId }
        fun timestamp(timestamp: Long) = apply { this.timestamp = timestamp }
        /**
         * Appends, so calling headers twice keeps both lists.
         */
        fun headers(headers: List<HeaderEntry>) = apply { this.headers.addAll(headers) }
        override fun clear() = apply { url = ""; category = 0; sessionId = 0L; timestamp = 0L; headers.clear() }
        override fun clone() = Builder().url(url).category(category).sessionId(sessionId).timestamp(timestamp).headers(headers)
        override fun isInitialized() = true
        override fun getDefaultInstanceForType() = DEFAULT
        override fun build() = buildPartial()
        /**
         * toList copies, so later builder changes don't reach the built message.
         */
        override fun buildPartial() = EntryMessage(url, category, sessionId, timestamp, headers.toList())
        override fun mergeFrom(input: CodedInputStream, registry: ExtensionRegistryLite?): Builder {
            while (true) {
                // Each tag is the field number times 8 plus the wire type: 10 is field 1
                // length-delimited, 16 is field 2 varint and 42 is field 5 length-delimited.
                // readTag gives 0 at the end of input.
                when (val tag = input.readTag()) {
                    0 -> return this
                    10 -> url = input.readString()
                    16 -> category = input.readInt32()
                    24 -> sessionId = input.readInt64()
                    32 -> timestamp = input.readInt64()
                    // For this repeated field, each occurrence adds a header, while a scalar field
                    // seen twice keeps its last value.
                    42 -> headers.add(input.readMessage(HeaderEntry.PARSER, registry))
                    else -> if (!input.skipField(tag)) return this
                }
            }
        }
    }

    companion object {
        /**
         * All-default instance; writing it produces no bytes.
         */
        @JvmField
        val DEFAULT = EntryMessage("", 0, 0L, 0L, emptyList())

        @JvmField
        val PARSER = object : AbstractParser<EntryMessage>() {
            override fun parsePartialFrom(input: CodedInputStream, registry: ExtensionRegistryLite?) =
                Builder().mergeFrom(input, registry).buildPartial()
        }

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
