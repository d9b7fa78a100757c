/*
 * Decodes a Place by hand with protobuf's CodedInputStream: parseFrom keeps the bytes of field 1,
 * skips every other field, and stops at tag 0 or at a tag that skipField refuses.
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream

/**
 * Proto messages of the radio data chunks (RadioChunkData). No .proto exists in the project and the
 * only reader asks a Place for its radio chunk snapshot, so that is the one field read (number 1); the
 * snapshot message is kept as its bytes (RadioChunkSnapshot).
 */
class PaintingGuide private constructor() {

    class Place private constructor(private val snapshot: ByteString?) {

        fun hasRadioChunkSnapshot(): Boolean = snapshot != null

        /**
         * An absent field reads as empty bytes, so only hasRadioChunkSnapshot tells an absent
         * field from one that is present but empty.
         */
        val radioChunkSnapshot: ByteString
            get() = snapshot ?: ByteString.EMPTY

        companion object {
            @JvmStatic
            fun parseFrom(bytes: ByteArray?): Place {
                val input = CodedInputStream.newInstance(bytes)
                var snapshot: ByteString? = null
                while (true) {
                    val tag = input.readTag()
                    when (tag) {
                        0 -> break
                        // Tag 10 is field 1 with the length-delimited wire type; a repeated field
                        // 1 overwrites the earlier one, so the last copy wins.
                        10 -> snapshot = input.readBytes()
                        else -> if (!input.skipField(tag)) break
                    }
                }
                return Place(snapshot)
            }
        }
    }
}
