/*
 * Holds one stream's key and three SSRC values as user data, and converts them to and from
 * StreamInfoProto. fromProto builds a new instance from a decoded message. parse decodes a message
 * from a stream and hands it to fromProto. serialize writes the message from toProto and returns
 * its byte size.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.live.proto.userdata.root.UserDatasProto.StreamInfoProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

data class StreamInfo(
    var streamKey: StreamKey = StreamKey(),
    var ssrc: Long = 0,
    var fecSsrc: Long = 0,
    var nackSsrc: Long = 0
) : IUserData {

    companion object {

        fun fromProto(proto: StreamInfoProto): IUserData {

            val streamKey = StreamKey()
            // If the message has no stream key, the default StreamKey created above is kept.
            if (proto.hasStreamKey()) {
                streamKey.fromProto(proto.streamKey)
            }

            return StreamInfo(streamKey, proto.ssrc, proto.fecSsrc, proto.nackSsrc)

        }

    }

    override fun getType(): Int = 20000

    /**
     * An InvalidProtocolBufferException is swallowed and reported as a null result instead of being thrown.
     */
    override fun parse(input: InputStream): IUserData? {
        try {
            return Companion.fromProto(StreamInfoProto.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {

        }
        return null
    }

    override fun serialize(out: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(out)
        // The returned count is the encoded size of the same message that was just written.
        return proto.serializedSize
    }

    fun toProto(): StreamInfoProto {
        val builder = StreamInfoProto.newBuilder()
        builder.ssrc = ssrc
        builder.fecSsrc = fecSsrc
        builder.nackSsrc = nackSsrc
        builder.streamKey = streamKey.toProto()
        return builder.build()
    }

}
