/*
 * Protobuf user-data message carrying two optional user entries, a target and an operator. Each
 * entry is written only when it is non-null and is rebuilt into a new UserEntry only when the
 * proto carries it. The two entries are handled independently, so either one may be missing.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ApproveMic implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;

    public ConanProto.ApproveMicProto toProto() {
        ConanProto.ApproveMicProto.Builder builder = ConanProto.ApproveMicProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }

        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }

        return builder.build();
    }

    public IUserData fromProto(ConanProto.ApproveMicProto proto) {
        // A field absent from the proto leaves the matching field unchanged, so on a fresh object
        // it stays null.
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        return this;
    }

    @Override
    public int getType() {
        return 130304;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ApproveMicProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            // Malformed bytes make this return null rather than a partly filled object, since
            // fromProto runs only after parseFrom succeeds.
            return fromProto(ConanProto.ApproveMicProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
