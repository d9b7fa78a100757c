package com.vallenix.zebra.live.engine.conan

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.google.protobuf.InvalidProtocolBufferException
import unnamed.UserStateProto.UserSubscribedStateProto
import java.io.InputStream
import java.io.OutputStream

class UserSubscribedState : IUserData {

    var subscribed: Boolean = false
    var businessCodeList: List<Int>? = null

    fun fromProto(proto: UserSubscribedStateProto): UserSubscribedState {
        this.subscribed = proto.subscribed
        // Keeps the proto's own list rather than copying it.
        this.businessCodeList = proto.businessCodeList
        return this
    }

    /**
     * An InvalidProtocolBufferException yields null and leaves the fields as they were.
     */
    override fun parse(input: InputStream?): IUserData? {
        try {
            return fromProto(UserSubscribedStateProto.parseFrom(input))
        } catch (e: InvalidProtocolBufferException) {

        }
        return null
    }

    override fun serialize(out: OutputStream?): Int {
        val proto = toProto()
        proto.writeTo(out)
        return proto.serializedSize
    }

    fun toProto(): UserSubscribedStateProto {
        val builder = UserSubscribedStateProto.newBuilder()
        builder.subscribed = subscribed
        // businessCodeList stays null until fromProto runs; a null list writes no business codes.
        businessCodeList?.let { builder.addAllBusinessCode(it) }
        return builder.build()
    }

    override fun getType(): Int = 130704

    // Business code 1 stands for the video subscription.
    fun isVideoSubscribed(): Boolean {
        // A null code list counts as not subscribed, even when subscribed is true.
        return subscribed == true && (businessCodeList?.contains(1)
            ?: false)
    }
}
