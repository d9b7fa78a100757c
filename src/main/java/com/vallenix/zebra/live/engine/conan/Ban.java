/*
 * Protobuf user-data message naming a target user entry and an operator entry, both optional.
 * Conversion follows the same rule as ApproveMic: null entries are left out of the proto, and
 * entries absent from the proto are not rebuilt. Beyond the plain accessors, getUserId reads the
 * target's userId straight off its entry.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class Ban implements IUserData {
    public UserEntry targetUserEntry;
    public UserEntry opUserEntry;

    public ConanProto.BanProto toProto() {
        ConanProto.BanProto.Builder builder = ConanProto.BanProto.newBuilder();
        if (targetUserEntry != null) {
            builder.setTargetUserEntry(targetUserEntry.toProto());
        }

        if (opUserEntry != null) {
            builder.setOpUserEntry(opUserEntry.toProto());
        }


        return builder.build();
    }

    public IUserData fromProto(ConanProto.BanProto proto) {
        // When the proto lacks an entry, the matching field keeps its previous value, which is
        // null on a fresh instance.
        if (proto.hasTargetUserEntry()) {
            targetUserEntry = new UserEntry();
            targetUserEntry.fromProto(proto.getTargetUserEntry());
        }
        if (proto.hasOpUserEntry()) {
            opUserEntry = new UserEntry();
            opUserEntry.fromProto(proto.getOpUserEntry());
        }
        return this;
    }

    @Override
    public int getType() {
        return 130200;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.BanProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            // Returns null when the stream is not a valid BanProto.
            return fromProto(ConanProto.BanProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }

    // region Getter Setter
    public UserEntry getOpUserEntry() {
        return opUserEntry;
    }

    public UserEntry getTargetUserEntry() {
        return targetUserEntry;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }

    public void setTargetUserEntry(UserEntry targetUserEntry) {
        this.targetUserEntry = targetUserEntry;
    }
    // endregion

    public int getUserId() {
        // With no target entry this returns -1; for example, a Ban parsed from bytes that lack
        // targetUserEntry gives -1. Otherwise it returns the target's userId.
        if (targetUserEntry != null) {
            return targetUserEntry.userId;
        }

        return -1;
    }
}
