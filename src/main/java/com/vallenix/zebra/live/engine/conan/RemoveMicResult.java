/*
 * Answer to a mic removal: an integer result code and an optional UserEntry for the target user,
 * mapped to and from RemoveMicResultProto. parse routes through fromProto and serialize through
 * toProto, returning the written size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RemoveMicResult implements IUserData {

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RemoveMicResultProto proto =
                    ConanProto.RemoveMicResultProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RemoveMicResultProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RemoveMicResultProto toProto() {
        ConanProto.RemoveMicResultProto.Builder builder =
                ConanProto.RemoveMicResultProto.newBuilder();
        // A null entry is left out of the proto; the result code is always written.
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.RemoveMicResultProto proto_) {
        // A new UserEntry is built only if the proto has one; otherwise a previously held entry is
        // kept.
        if (proto_.hasTargetUserEntry()) {
            this.targetUserEntry = new UserEntry();
            this.targetUserEntry.fromProto(proto_.getTargetUserEntry());
        }
        this.result = proto_.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130315;
    }

    /**
     * Result code copied as is, with no range check.
     */
    public int result;
    public UserEntry targetUserEntry;
}
