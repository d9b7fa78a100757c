/*
 * Holds a single ban flag for a student and converts it to and from StudentStateProto; parse
 * decodes a stream into this instance through fromProto, and serialize writes the message that
 * toProto builds.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class StudentState implements IUserData {
    public boolean ban;

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.StudentStateProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Malformed input yields null and leaves ban unchanged.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.StudentStateProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.StudentStateProto toProto() {
        LargeRoomProto.StudentStateProto.Builder builder = LargeRoomProto.StudentStateProto.newBuilder();
        builder.setBan(ban);
        return builder.build();
    }

    /**
     * Overwrites ban on every call; an unset field in the message reads as false.
     */
    public IUserData fromProto(LargeRoomProto.StudentStateProto proto) {
        ban = proto.getBan();
        return this;
    }

    @Override
    public int getType() {
        return 130504;
    }

    public boolean isBan() {
        return ban;
    }

    public void setBan(boolean ban) {
        this.ban = ban;
    }
}
