/*
 * Keeps the video playback state as user data and moves it to and from PlayingStateProto. parse
 * reads a proto from a stream and hands it to fromProto, which overwrites the fields of this same
 * object and returns it. serialize goes the other way through toProto, writes the message and
 * returns its encoded size. state and playingType change only through fromProto, while progress,
 * allowPlayTeacherCamera and streamInfo can also be set from outside.
 */
package com.vallenix.zebra.live.engine.conan.common

import com.vallenix.live.proto.userdata.root.UserDatasProto
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.StreamInfo
import java.io.InputStream
import java.io.OutputStream
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.IPlayingState

/**
 * @desc 视频播放状态
 *
 */
class PlayingState : IUserData, IPlayingState {
    override var state = 0
        private set
    override var playingType = 0
        private set
    /**
     * Stays -1 until fromProto or a caller sets it.
     */
    var progress: Long = -1
    override var allowPlayTeacherCamera = false
    var streamInfo: StreamInfo? = null
    override fun getType(): Int = 10002

    fun fromProto(proto: UserDatasProto.PlayingStateProto): IUserData {
        state = proto.state
        playingType = proto.type
        progress = proto.progress
        allowPlayTeacherCamera = proto.allowPlayTeacherCamera
        // When the message has no stream info, the earlier streamInfo is kept rather than cleared.
        if (proto.hasStreamInfo()) {
            streamInfo = StreamInfo.fromProto(proto.streamInfo) as StreamInfo
        }
        return this
    }

    /**
     * Returns null when parsing throws InvalidProtocolBufferException; fields change only after a complete parse.
     */
    override fun parse(`is`: InputStream): IUserData? {
        var state: IUserData? = null
        try {
            val proto = UserDatasProto.PlayingStateProto.parseFrom(`is`)
            // On success the result is this same instance, not a new object.
            state = fromProto(proto)
        } catch (ignored: InvalidProtocolBufferException) {
        }
        return state
    }

    override fun serialize(os: OutputStream): Int {
        val proto = toProto()
        proto.writeTo(os)
        return proto.serializedSize
    }

    fun toProto(): UserDatasProto.PlayingStateProto {
        val builder = UserDatasProto.PlayingStateProto.newBuilder()
        builder.state = state
        builder.type = playingType
        builder.progress = progress
        builder.allowPlayTeacherCamera = allowPlayTeacherCamera
        // A null streamInfo leaves the field unset, so a later fromProto sees hasStreamInfo as
        // false.
        if (streamInfo != null) {
            builder.streamInfo = streamInfo!!.toProto()
        }
        return builder.build()
    }

    override fun toString(): String {
        return ("PlayingState{" +
                "state=" + state +
                ", type=" + playingType +
                ", progress=" + progress +
                ", allowPlayTeacherCamera=" + allowPlayTeacherCamera +
                ", streamInfo=" + streamInfo +
                '}')
    }
}
