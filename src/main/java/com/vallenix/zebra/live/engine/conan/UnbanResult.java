/*
 * Carries the outcome of an unban request, a nested UserEntry for the targeted user plus an
 * integer result code, and converts it to and from ConanProto.UnbanResultProto. parse decodes a
 * message from the stream and hands it to fromProto, which fills this instance and returns it;
 * serialize goes the other way through toProto, writes the message and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class UnbanResult implements IUserData {

    public UserEntry targetUserEntry;
    public int result;

    @Override
    public int getType() {
        // Type code that identifies this payload among IUserData kinds.
        return 130203;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.UnbanResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.UnbanResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public ConanProto.UnbanResultProto toProto() {
        ConanProto.UnbanResultProto.Builder builder = ConanProto.UnbanResultProto.newBuilder();
        // The nested entry is optional; when it is null the field is left unset in the message.
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.UnbanResultProto proto) {
        // When the message has no entry, targetUserEntry is left as it was, so a reused instance
        // can keep an earlier value.
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        result = proto.getResult();
        return this;
    }
}
