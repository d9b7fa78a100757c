/*
 * Result of a quick mic approval: an integer result code and the target user id, mapped to and
 * from QuickApproveMicResultProto. parse fills this instance through fromProto, and serialize
 * writes the toProto output.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class QuickApproveMicResult implements IUserData {
    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.QuickApproveMicResultProto proto =
                    ConanProto.QuickApproveMicResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A stream that is not a valid proto yields null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.QuickApproveMicResultProto dataProto = toProto();
        dataProto.writeTo(output);
        // Size of the bytes written, read from the proto rather than counted on the stream.
        return dataProto.getSerializedSize();
    }

    public ConanProto.QuickApproveMicResultProto toProto() {
        ConanProto.QuickApproveMicResultProto.Builder builder =
                ConanProto.QuickApproveMicResultProto.newBuilder();
        builder.setResult(result);
        builder.setTargetUserId(targetUserId);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.QuickApproveMicResultProto proto_) {
        // Both fields are overwritten on this object, which is then returned.
        this.result = proto_.getResult();
        this.targetUserId = proto_.getTargetUserId();
        return this;
    }

    @Override
    public int getType() {
        return 130317;
    }

    public int result;
    public int targetUserId;
}
