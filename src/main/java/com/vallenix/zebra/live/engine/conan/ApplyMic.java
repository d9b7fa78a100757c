/*
 * Protobuf user-data message naming an operating user entry and a mic type. The user entry is
 * optional in both directions: toProto leaves it out when it is null, and fromProto builds a fresh
 * UserEntry only when the proto carries one. Getters, setters and toString expose the two fields.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ApplyMic implements IUserData {

    public UserEntry opUserEntry;
    public int micType;

    /**
     * micType is copied as a plain int, so values other than these two pass through toProto and
     * fromProto unchanged.
     */
    public final static int MIC_AUDIO = 1;
    public final static int MIC_VIDEO = 2;

    public ConanProto.ApplyMicProto toProto() {
        ConanProto.ApplyMicProto.Builder builder = ConanProto.ApplyMicProto.newBuilder();
        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        builder.setMicType(micType);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.ApplyMicProto proto) {
        // If the proto has no entry, opUserEntry keeps whatever it held before, so on a reused
        // instance the earlier entry remains.
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        micType = proto.getMicType();
        return this;
    }

    @Override
    public int getType() {
        return 130302;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ApplyMicProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.ApplyMicProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return "ApplyMic{" +
                "opUserEntry=" + opUserEntry +
                ", micType=" + micType +
                '}';
    }

    public int getMicType() {
        return micType;
    }

    public UserEntry getOpUserEntry() {
        return opUserEntry;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }
}
