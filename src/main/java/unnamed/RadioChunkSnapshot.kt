/*
 * The private constructor leaves fromProto as the only way to build a snapshot; it stores the
 * given ByteString as it is.
 */
package unnamed

import com.google.protobuf.ByteString

/**
 * The radio state a radio data chunk starts from (RadioChunkData). Nothing in the project reads inside
 * it, so it keeps the snapshot message's bytes as they came.
 */
class RadioChunkSnapshot private constructor(val bytes: ByteString) {

    companion object {
        @JvmStatic
        fun fromProto(proto: ByteString): RadioChunkSnapshot = RadioChunkSnapshot(proto)
    }
}
