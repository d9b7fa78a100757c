/*
 * Protobuf user-data message with a single allBan flag, shaped like AllBan but returning a
 * different type code. The two share fields yet stay distinguishable through getType. serialize
 * returns the encoded length, and parse returns null rather than throwing on malformed bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class AllBanState implements IUserData {
    public boolean allBan;

    public ConanProto.AllBanStateProto toProto() {
        ConanProto.AllBanStateProto.Builder builder = ConanProto.AllBanStateProto.newBuilder();
        builder.setAllBan(allBan);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.AllBanStateProto proto) {
        // A missing flag reads as false.
        allBan = proto.getAllBan();
        return this;
    }

    @Override
    public int getType() {
        return 130206;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.AllBanStateProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.AllBanStateProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
