/*
 * Protobuf user-data message pairing the all-ban flag with an int result code. Like AllBan, parse
 * fills and returns this object, or returns null on malformed input.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class AllBanResult implements IUserData {
    public boolean allBan;
    public int result;

    public ConanProto.AllBanResultProto toProto() {
        ConanProto.AllBanResultProto.Builder builder = ConanProto.AllBanResultProto.newBuilder();
        builder.setAllBan(allBan);
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.AllBanResultProto proto) {
        allBan = proto.getAllBan();
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        // Each message class in this package returns a distinct code. That is what tells this
        // message apart from AllBan and AllBanState, even though all three carry the allBan flag.
        return 130205;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.AllBanResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.AllBanResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
