/*
 * Protobuf user-data message holding only an int result code. serialize writes it and returns the
 * byte count, and parse fills this object or returns null when the stream is not a valid
 * ApplyMicResultProto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ApplyMicResult implements IUserData {

    public int result;

    public ConanProto.ApplyMicResultProto toProto() {
        ConanProto.ApplyMicResultProto.Builder builder = ConanProto.ApplyMicResultProto.newBuilder();
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.ApplyMicResultProto proto) {
        // An unset result reads as 0, so an absent field and an explicit 0 look the same here.
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130303;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ApplyMicResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.ApplyMicResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }
        return null;
    }

    @Override
    public String toString() {
        return "ApplyMicResult{" +
                "result=" + result +
                '}';
    }
}
