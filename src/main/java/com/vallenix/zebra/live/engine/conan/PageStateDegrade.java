/*
 * Carries a degrade flag and a text message as a protobuf-backed IUserData record. parse reads a
 * PageStateDegradeProto from a stream and copies its fields through fromProto, while serialize
 * builds the proto with toProto, writes it and reports its size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class PageStateDegrade implements IUserData {
    public boolean degrade;
    public String message;

    /**
     * Copies both fields onto this instance and returns this same object, so parse hands back the
     * receiver rather than a new record.
     */
    public IUserData fromProto(ConanProto.PageStateDegradeProto proto_) {
        degrade = proto_.getDegrade();
        message = proto_.getMessage();
        return this;
    }

    @java.lang.Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.PageStateDegradeProto proto =
                    ConanProto.PageStateDegradeProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null instead of an exception, so callers must check the
            // result.
            return null;
        }
    }
    @java.lang.Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.PageStateDegradeProto dataProto = toProto();
        dataProto.writeTo(output);
        // The returned count is read from the built proto, not counted on the stream.
        return dataProto.getSerializedSize();
    }

    public ConanProto.PageStateDegradeProto toProto() {
        ConanProto.PageStateDegradeProto.Builder builder =
                ConanProto.PageStateDegradeProto.newBuilder();
        builder.setDegrade(degrade);
        builder.setMessage(message);
        return builder.build();
    }

    @java.lang.Override
    public int getType() {
        // Reports type code 0 for this record.
        return 0;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "PageStateDegrade{" +
                "degrade=" + degrade +
                ", message='" + message + '\'' +
                '}';
    }
}
