/*
 * Carries a replay start or end action as user data and maps it to and from
 * ConanProto.ReplayControl. serialize builds a fresh proto from action and writes it to the
 * stream. parse reads a proto and copies its action into this instance.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

import java.io.InputStream
import java.io.OutputStream

import unnamed.ConanProto
import com.google.protobuf.InvalidProtocolBufferException

data class ReplayControl(
      var action: Int = 0
) : IUserData {

      companion object {
            const val ACTION_START = 1
            const val ACTION_END = 2
      }

      /**
       * Fixed type code reported through IUserData for this payload.
       */
      override fun getType(): Int = 20600


      override fun serialize(out: OutputStream?): Int {
            toProto().let {
                  it.writeTo(out)
                  // Returns the size the built message reports for itself, which matches the bytes
                  // writeTo just emitted.
                  return it.serializedSize
            }
      }

      /**
       * Mutates and returns this same instance, so parse fills the receiver rather than a new
       * object.
       */
      fun fromProto(proto: ConanProto.ReplayControl): IUserData {
            action = proto.action
            return this
      }

      /**
       * Returns null only for InvalidProtocolBufferException; other exceptions still propagate.
       */
      override fun parse(input: InputStream?): IUserData? {
            return try {
                  fromProto(ConanProto.ReplayControl.parseFrom(input))
            } catch (e: InvalidProtocolBufferException) {
                  null
            }
      }

      fun toProto(): ConanProto.ReplayControl {
            return ConanProto.ReplayControl.newBuilder().apply {
                  setAction(this@ReplayControl.action)
            }.build()
      }

}
