/*
 * Request to remove one user from the mic, named by target user id, converted to and from
 * RemoveMicProto. parse fills this object through fromProto, and serialize writes the toProto
 * result and returns its size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RemoveMic implements IUserData {

    public RemoveMic() {
    }

    /**
     * Builds a request ready to serialize with the given target.
     */
    public RemoveMic(int targetUserId_) {
        this.targetUserId = targetUserId_;
    }

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RemoveMicProto proto =
                    ConanProto.RemoveMicProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Bytes that do not parse give null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RemoveMicProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RemoveMicProto toProto() {
        ConanProto.RemoveMicProto.Builder builder =
                ConanProto.RemoveMicProto.newBuilder();
        builder.setTargetUserId(targetUserId);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.RemoveMicProto proto_) {
        // Overwrites targetUserId on this object and returns it.
        this.targetUserId = proto_.getTargetUserId();
        return this;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    @Override
    public int getType() {
        return 130314;
    }

    public void setTargetUserId(int targetUserId_) {
        this.targetUserId = targetUserId_;
    }

    /**
     * Public field; the getter, setter and constructor all read or write this same value.
     */
    public int targetUserId;
}
