/*
 * Holds the replay recording status and the last start time, converted to and from
 * ConanProto.ReplayControlState. It serves as standalone user data and also sits nested inside
 * ReplayControlResult.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

import java.io.InputStream
import java.io.OutputStream

import unnamed.ConanProto
import com.google.protobuf.InvalidProtocolBufferException

data class ReplayControlState(
    var recordStatus: ConanProto.ReplayControlState.RecordStatus = ConanProto.ReplayControlState.RecordStatus.UNKNOWN,
    var lastStartTime: Long = 0
) : IUserData {

    override fun getType(): Int = 20601

    override fun serialize(out: OutputStream?): Int {
        toProto().let {
            it.writeTo(out)
            return it.serializedSize
        }
    }

    /**
     * Overwrites both fields in place and returns this, which parse relies on to fill the
     * receiver.
     */
    fun fromProto(proto: ConanProto.ReplayControlState): IUserData {
        recordStatus = proto.recordStatus
        lastStartTime = proto.lastStartTime
        return this
    }

    /**
     * A malformed stream yields null, while other exceptions from parseFrom still propagate.
     */
    override fun parse(input: InputStream?): IUserData? {
        return try {
            fromProto(ConanProto.ReplayControlState.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }

    fun toProto(): ConanProto.ReplayControlState {
        return ConanProto.ReplayControlState.newBuilder().apply {
            // Both fields are always written, even at their default values.
            setRecordStatus(this@ReplayControlState.recordStatus)
            setLastStartTime(this@ReplayControlState.lastStartTime)
        }.build()
    }

}
