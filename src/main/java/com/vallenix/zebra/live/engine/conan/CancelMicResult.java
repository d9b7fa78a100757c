/*
 * Round-trips a single int result through CancelMicResultProto. serialize writes the proto built
 * from the field and returns its byte size. parse decodes a stream into this instance and returns
 * it, or null on a decode error. toString exposes the result for logging.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class CancelMicResult implements IUserData {
    public int result;

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.CancelMicResultProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.CancelMicResultProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.CancelMicResultProto toProto() {
        ConanProto.CancelMicResultProto.Builder builder = ConanProto.CancelMicResultProto.newBuilder();
        // Copied unconditionally, so a default 0 is serialized like any other value.
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.CancelMicResultProto proto) {
        // Overwrites the field and returns this same instance, which is what parse hands to its
        // caller.
        this.result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130307;
    }

    @Override
    public String toString() {
        return "CancelMicResult{result=" + this.result + '}';
    }
}
