/*
 * Protobuf user-data message pairing an optional target user entry with an int result code. The
 * entry is written only when it is non-null and rebuilt only when the proto carries it. The result
 * is always written and read, and defaults to 0 when unset.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class BanResult implements IUserData {

    public UserEntry targetUserEntry;
    public int result;

    public ConanProto.BanResultProto toProto() {
        ConanProto.BanResultProto.Builder builder = ConanProto.BanResultProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.BanResultProto proto) {
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130201;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.BanResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            // Returns null when the stream holds no valid BanResultProto, so the caller gets
            // either a filled object or null.
            return fromProto(ConanProto.BanResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }
        return null;
    }
}
