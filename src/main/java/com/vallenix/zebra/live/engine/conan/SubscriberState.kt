/*
 * Wraps a list of per-user subscription states as user data, mapped to and from
 * SubscriberStateProto. parse decodes a message and passes it to fromProto, which replaces the
 * list and returns this same object. toProto maps each entry back in order. The list is lateinit,
 * so fromProto must run before toProto or serialize.
 */
package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.UserStateProto.SubscriberStateProto
import java.io.InputStream
import java.io.OutputStream

class SubscriberState : IUserData {

    lateinit var userSubscribedStateList: List<UserSubscribedState>

    fun fromProto(proto: SubscriberStateProto): IUserData {
        // Each nested message becomes a new UserSubscribedState, and their order is kept.
        userSubscribedStateList = proto.userSubscribedStateProtoList.map {
            UserSubscribedState().fromProto(it)
        }
        return this
    }

    /**
     * An InvalidProtocolBufferException gives null, and the list keeps its previous state.
     */
    override fun parse(input: InputStream?): IUserData? {
        try {
            return fromProto(SubscriberStateProto.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {

        }
        return null
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun toProto(): SubscriberStateProto {
        val builder = SubscriberStateProto.newBuilder()
        // Reading the list before fromProto has set it throws
        // UninitializedPropertyAccessException.
        builder.addAllUserSubscribedStateProto(userSubscribedStateList.map { it.toProto() })
        return builder.build()
    }

    override fun getType(): Int = 130705

}
