/*
 * Carries one user's identity, media flags and optional stream info as user data, mapped to and
 * from UserEntryProto. parse decodes a message and hands it to fromProto, which overwrites this
 * object's fields and returns it. serialize writes the message from toProto and returns its byte
 * size.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.ConanProto.UserEntryProto
import java.io.InputStream
import java.io.OutputStream

data class UserEntry(
    @JvmField var userId: Int = 0,
    @JvmField var nickname: String? = null,
    var role: Int = 0,
    var deviceType: Int = 0,
    var isCameraAvailable: Boolean = false,
    var isVideoSending: Boolean = false,
    var streamInfo: StreamInfo? = null
) : IUserData {

    fun fromProto(proto: UserEntryProto): IUserData {
        userId = proto.userId
        nickname = proto.nickname
        role = proto.role
        deviceType = proto.deviceType
        isCameraAvailable = proto.cameraAvailable
        isVideoSending = proto.videoSending

        // When the message has no stream info, streamInfo keeps its earlier value and is not
        // cleared.
        if (proto.hasStreamInfo()) {
            val streamInfoProto = proto.streamInfo
            // StreamInfo.fromProto is typed as IUserData, so the safe cast turns the result back
            // into a StreamInfo.
            streamInfo = StreamInfo.fromProto(streamInfoProto) as? StreamInfo
        }

        return this
    }

    override fun getType(): Int = 130500

    /**
     * An InvalidProtocolBufferException is swallowed and null returned.
     */
    override fun parse(input: InputStream): IUserData? {
        try {
            return fromProto(UserEntryProto.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {

        }

        return null
    }

    override fun serialize(out: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun toProto(): UserEntryProto {
        val builder = UserEntryProto.newBuilder()
        builder.userId = userId
        builder.nickname = nickname
        builder.role = role
        builder.deviceType = deviceType
        builder.cameraAvailable = isCameraAvailable
        builder.videoSending = isVideoSending
        // A null streamInfo leaves the field unset, and fromProto then reads it back as absent
        // through hasStreamInfo.
        streamInfo?.let {
            builder.streamInfo = it.toProto()
        }
        return builder.build()
    }
}
