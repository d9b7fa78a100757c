/*
 * Wraps a field-less message: serialize writes an empty CloseMicQueueProto and returns its size.
 * parse only checks that the stream decodes, returning this instance on success and null on
 * failure.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class CloseMicQueue implements IUserData {
    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.CloseMicQueueProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.CloseMicQueueProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.CloseMicQueueProto toProto() {
        ConanProto.CloseMicQueueProto.Builder builder = ConanProto.CloseMicQueueProto.newBuilder();
        return builder.build();
    }

    /**
     * There are no fields to copy, so the instance is returned unchanged.
     */
    public IUserData fromProto(ConanProto.CloseMicQueueProto proto) {
        return this;
    }

    @Override
    public int getType() {
        return 130301;
    }
}
