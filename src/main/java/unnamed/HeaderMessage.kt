/*
 * Built the same way as HeaderEntry: writeTo and getSerializedSize leave out zero ints and an
 * empty channel, Builder.mergeFrom reads fields back, and PARSER runs a fresh Builder over the
 * input. Extras are written as one field-4 record per entry, and the Builder gathers them into its
 * own list.
 */
package unnamed

import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.AbstractParser
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.ExtensionRegistryLite

/**
 * The header record Carp writes before the entries it covers: who is signed in and the app's
 * channel, version code and extra fields (protobuf lite message: user_id = 1, channel = 2,
 * version_code = 3, repeated extras = 4).
 */
class HeaderMessage private constructor(
    val userId: Int,
    val channel: String,
    val versionCode: Int,
    val extras: List<HeaderEntry>
) : AbstractMessageLite() {

    override fun writeTo(output: CodedOutputStream) {
        if (userId != 0) output.writeInt32(1, userId)
        if (channel.isNotEmpty()) output.writeString(2, channel)
        if (versionCode != 0) output.writeInt32(3, versionCode)
        extras.forEach { output.writeMessage(4, it) }
    }

    /**
     * Adds the sizes of exactly what writeTo writes; computeMessageSize counts each entry's tag,
     * length prefix and body.
     */
    override fun getSerializedSize(): Int {
        var size = if (userId == 0) 0 else CodedOutputStream.computeInt32Size(1, userId)
        if (channel.isNotEmpty()) size += CodedOutputStream.computeStringSize(2, channel)
        if (versionCode != 0) size += CodedOutputStream.computeInt32Size(3, versionCode)
        extras.forEach { size += CodedOutputStream.computeMessageSize(4, it) }
        return size
    }

    override fun getParserForType() = PARSER
    override fun newBuilderForType() = Builder()
    /**
     * A fresh Builder gets the extras in its own list, so the copy can be changed without touching
     * this message.
     */
    override fun toBuilder() = Builder().userId(userId).channel(channel).versionCode(versionCode).extras(extras)
    override fun getDefaultInstanceForType() = DEFAULT
    override fun isInitialized() = true

    class Builder : AbstractMessageLite.Builder<Builder>() {
        private var userId = 0
        private var channel = ""
        private var versionCode = 0
        private val extras = ArrayList<HeaderEntry>()
        fun userId(userId: Int) = apply { this.userId = userId }
        fun channel(channel: String) = apply { this.channel = channel }
        fun versionCode(versionCode: Int) = apply { this.versionCode = versionCode }
        /**
         * Appends rather than replaces: calling it twice, or on a builder that already holds
         * extras, keeps the earlier entries.
         */
        fun extras(extras: List<HeaderEntry>) = apply { this.extras.addAll(extras) }
        override fun clear() = apply { userId = 0; channel = ""; versionCode = 0; extras.clear() }
        override fun clone() = Builder().userId(userId).channel(channel).versionCode(versionCode).extras(extras)
        override fun isInitialized() = true
        override fun getDefaultInstanceForType() = DEFAULT
        override fun build() = buildPartial()
        /**
         * toList copies the entries, so later builder changes don't reach a built message.
         */
        override fun buildPartial() = HeaderMessage(userId, channel, versionCode, extras.toList())
        override fun mergeFrom(input: CodedInputStream, registry: ExtensionRegistryLite?): Builder {
            while (true) {
                // Tags: 8 is field 1 and 24 field 3 as varints, 18 field 2 and 34 field 4
                // length-delimited, 0 the end of input. Each 34 tag adds one entry, read within
                // its own length.
                when (val tag = input.readTag()) {
                    0 -> return this
                    8 -> userId = input.readInt32()
                    18 -> channel = input.readString()
                    24 -> versionCode = input.readInt32()
                    34 -> extras.add(input.readMessage(HeaderEntry.PARSER, registry))
                    else -> if (!input.skipField(tag)) return this
                }
            }
        }
    }

    companion object {
        @JvmField
        val DEFAULT = HeaderMessage(0, "", 0, emptyList())

        @JvmField
        val PARSER = object : AbstractParser<HeaderMessage>() {
            override fun parsePartialFrom(input: CodedInputStream, registry: ExtensionRegistryLite?) =
                Builder().mergeFrom(input, registry).buildPartial()
        }

        @JvmStatic
        fun newBuilder() = Builder()
    }
}
