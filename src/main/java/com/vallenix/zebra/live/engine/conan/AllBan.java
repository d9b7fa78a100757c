/*
 * Protobuf user-data message holding one boolean flag. toProto and fromProto copy the flag,
 * serialize writes the proto and returns its size, and parse fills this object or returns null on
 * malformed bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class AllBan implements IUserData {
    public boolean allBan;

    public ConanProto.AllBanProto toProto() {
        ConanProto.AllBanProto.Builder builder = ConanProto.AllBanProto.newBuilder();
        builder.setAllBan(allBan);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.AllBanProto proto) {
        // A flag absent from the input reads as false, protobuf's default for a bool.
        allBan = proto.getAllBan();
        return this;
    }

    @Override
    public int getType() {
        return 130204;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.AllBanProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.AllBanProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
