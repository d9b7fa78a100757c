/*
 * Carries the outcome of a replay control request, a result code plus an optional replay state,
 * mapped to and from ConanProto.ReplayControlResult.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

import java.io.InputStream
import java.io.OutputStream

import unnamed.ConanProto
import com.google.protobuf.InvalidProtocolBufferException

data class ReplayControlResult(
        private var result: Int = -1,
        var replayControlState: ReplayControlState? = null
) : IUserData {

    override fun getType(): Int = 20602


    override fun serialize(out: OutputStream?): Int {
        toProto().let {
            it.writeTo(out)
            return it.serializedSize
        }
    }

    fun fromProto(proto: ConanProto.ReplayControlResult): IUserData {
        result = proto.result
        // Always builds a state from the proto's field. Protobuf getters return a default message
        // when that field is unset, so a result written with a null state reads back with a
        // default-valued one.
        replayControlState = ReplayControlState().apply { fromProto(proto.replayControlState) }
        return this
    }

    override fun parse(input: InputStream?): IUserData? {
        return try {
            fromProto(ConanProto.ReplayControlResult.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {
            null
        }
    }

    fun toProto(): ConanProto.ReplayControlResult {
        return ConanProto.ReplayControlResult.newBuilder().apply {
            setResult(this@ReplayControlResult.result)
            // Leaves the state field unset when replayControlState is null.
            this@ReplayControlResult.replayControlState?.toProto()?.let { setReplayControlState(it) }
        }.build()
    }

    fun isSuccess(): Boolean {
        return result == 0
    }

}
