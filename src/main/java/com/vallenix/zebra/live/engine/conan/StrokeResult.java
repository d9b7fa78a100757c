/*
 * Carries a result code for one stroke id, read from and written to StrokeResultProto. Outside
 * code can only read it: fromProto alone sets the two fields, and parse feeds it from a stream.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto.StrokeResultProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class StrokeResult implements IUserData {

    private int result;
    private long strokeId;

    public IUserData fromProto(StrokeResultProto data) {
        result = data.getResult();
        strokeId = data.getStrokeId();

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StrokeResultProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null, never a half-filled result.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        StrokeResultProto proto = toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public StrokeResultProto toProto() {
        StrokeResultProto.Builder builder = StrokeResultProto.newBuilder();

        builder.setResult(result);
        builder.setStrokeId(strokeId);

        return builder.build();
    }

    public int getResult() {
        return result;
    }

    public long getStrokeId() {
        return strokeId;
    }

    @Override
    public int getType() {
        return 130402;
    }

}
