/*
 * Protobuf user-data message reporting a target entry, an operator entry and an int result code.
 * toProto writes each entry only if it is non-null and always sets the result. fromProto rebuilds
 * each entry only if the proto carries it and always reads the result. serialize returns the
 * encoded size, and parse returns null on malformed input.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ApproveMicResult implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;
    public int result;

    public ConanProto.ApproveMicResultProto toProto() {
        ConanProto.ApproveMicResultProto.Builder builder = ConanProto.ApproveMicResultProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }

        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }

    /**
     * Entries missing from the proto leave the existing fields as they are, while result is always
     * overwritten, with 0 if it is unset.
     */
    public IUserData fromProto(ConanProto.ApproveMicResultProto proto) {
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130305;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ApproveMicResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.ApproveMicResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }

    @Override
    public String toString() {
        return "ApproveMicResult{" +
                "targetUserEntry=" + targetUserEntry +
                ", opUserEntry=" + opUserEntry +
                ", result=" + result +
                '}';
    }
}
