/*
 * Round-trips a single int result through CancelAllMicResultProto. serialize builds the proto from
 * the public field and writes it. parse decodes a stream and copies the value back into this
 * instance, returning this instance, or null when the bytes are not a valid message.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class CancelAllMicResult implements IUserData {
    public int result;

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.CancelAllMicResultProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.CancelAllMicResultProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.CancelAllMicResultProto toProto() {
        ConanProto.CancelAllMicResultProto.Builder builder = ConanProto.CancelAllMicResultProto.newBuilder();
        // The value is always set, so a result of 0 is written just like any other value.
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.CancelAllMicResultProto proto) {
        // Overwrites result on this instance and returns the same object, so parse and fromProto
        // hand back the receiver rather than a copy.
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130309;
    }
}
