/*
 * Round-trips two values, micType and directlyOnMic, through OpenMicQueueProto. Both are always
 * written and always read back. parse returns this instance after decoding, or null when the bytes
 * are not a valid message.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class OpenMicQueue implements IUserData {
    public int micType;
    public boolean directlyOnMic;

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.OpenMicQueueProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.OpenMicQueueProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.OpenMicQueueProto toProto() {
        ConanProto.OpenMicQueueProto.Builder builder = ConanProto.OpenMicQueueProto.newBuilder();
        builder.setMicType(this.micType);
        // Sent even when false, so the receiver sees an explicit value instead of relying on the
        // proto default.
        builder.setDirectlyOnMic(this.directlyOnMic);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.OpenMicQueueProto proto) {
        this.micType = proto.getMicType();
        // Both fields are overwritten on each decode, so nothing from an earlier parse survives.
        this.directlyOnMic = proto.getDirectlyOnMic();
        return this;
    }

    @Override
    public int getType() {
        return 130300;
    }
}
