/*
 * Serializes and parses itself without generated code: writeTo and getSerializedSize leave out
 * empty strings, so an empty field is absent on the wire and reads back as empty.
 * Builder.mergeFrom reads the fields back, PARSER runs a fresh Builder over the input, and
 * HeaderMessage nests entries as its repeated extras.
 */
package unnamed

import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.AbstractParser
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.ExtensionRegistryLite

/** One extra of a log entry (protobuf lite message: name = 1, value = 2). */
class HeaderEntry private constructor(val name: String, val value: String) : AbstractMessageLite() {

    override fun writeTo(output: CodedOutputStream) {
        if (name.isNotEmpty()) output.writeString(1, name)
        if (value.isNotEmpty()) output.writeString(2, value)
    }

    /**
     * Must count exactly what writeTo writes, because HeaderMessage's computeMessageSize takes
     * each entry's length prefix from it; computeStringSize counts tag, length and UTF-8 bytes.
     */
    override fun getSerializedSize(): Int =
        (if (name.isEmpty()) 0 else CodedOutputStream.computeStringSize(1, name)) +
            (if (value.isEmpty()) 0 else CodedOutputStream.computeStringSize(2, value))

    override fun getParserForType() = PARSER
    override fun newBuilderForType() = Builder()
    override fun toBuilder() = Builder().name(name).value(value)
    override fun getDefaultInstanceForType() = DEFAULT
    override fun isInitialized() = true

    class Builder : AbstractMessageLite.Builder<Builder>() {
        private var name = ""
        private var value = ""
        fun name(name: String) = apply { this.name = name }
        fun value(value: String) = apply { this.value = value }
        override fun clear() = apply { name = ""; value = "" }
        override fun clone() = Builder().name(name).value(value)
        override fun isInitialized() = true
        override fun getDefaultInstanceForType() = DEFAULT
        /**
         * No field is required, so build never fails and gives the same result as buildPartial.
         */
        override fun build() = buildPartial()
        override fun buildPartial() = HeaderEntry(name, value)
        override fun mergeFrom(input: CodedInputStream, registry: ExtensionRegistryLite?): Builder {
            while (true) {
                // A tag is the field number times 8 plus the wire type: 10 is field 1 and 18 field
                // 2, both length-delimited, and 0 means the input ended. A field read twice keeps
                // its last value.
                when (val tag = input.readTag()) {
                    0 -> return this
                    10 -> name = input.readString()
                    18 -> value = input.readString()
                    else -> if (!input.skipField(tag)) return this
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = HeaderEntry("", "")

        @JvmField
        val PARSER = object : AbstractParser<HeaderEntry>() {
            override fun parsePartialFrom(input: CodedInputStream, registry: ExtensionRegistryLite?) =
                Builder().mergeFrom(input, registry).buildPartial()
        }

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
