/*
 * Wraps a message that carries no fields. serialize writes an empty CancelAllMicProto, and parse
 * reads one and returns this same instance. A decode error in parse yields null rather than an
 * exception, and getType reports a fixed code.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class CancelAllMic implements IUserData {

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.CancelAllMicProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.CancelAllMicProto proto = toProto();
        proto.writeTo(os);
        // The returned count is the size of the message just written, so callers can track how
        // many bytes went to the stream.
        return proto.getSerializedSize();
    }

    public ConanProto.CancelAllMicProto toProto() {
        ConanProto.CancelAllMicProto.Builder builder = ConanProto.CancelAllMicProto.newBuilder();
        return builder.build();
    }

    /**
     * The proto has nothing to copy, so decoding only confirms the bytes were a valid message.
     */
    public IUserData fromProto(ConanProto.CancelAllMicProto proto) {
        return this;
    }

    @Override
    public int getType() {
        return 130308;
    }
}
