/*
 * Records an unban as two UserEntry objects, the target and the operator, and converts them to and
 * from UnbanProto. Each entry goes through UserEntry.fromProto and UserEntry.toProto, and it is
 * present only when the proto carries it.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto.UnbanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class Unban implements IUserData {

    public UserEntry opUserEntry;
    public UserEntry targetUserEntry;

    public IUserData fromProto(UnbanProto unbanProto) {
        // An entry missing from the proto leaves its field as it was, which is null on a new
        // instance.
        if (unbanProto.hasTargetUserEntry()) {
            this.targetUserEntry = new UserEntry();
            this.targetUserEntry.fromProto(unbanProto.getTargetUserEntry());
        }

        if (unbanProto.hasOpUserEntry()) {
            this.opUserEntry = new UserEntry();
            this.opUserEntry.fromProto(unbanProto.getOpUserEntry());
        }

        return this;
    }

    /**
     * Reads the target's userId and returns -1 when there is no target entry.
     */
    public int getUserId() {
        return this.targetUserEntry != null ? this.targetUserEntry.userId : -1;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(UnbanProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        UnbanProto proto = toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public UnbanProto toProto() {
        UnbanProto.Builder builder = UnbanProto.newBuilder();

        // Null entries are skipped, so they read back as absent and fromProto leaves them null.
        if (this.targetUserEntry != null) {
            builder.setTargetUserEntry(this.targetUserEntry.toProto());
        }
        if (this.opUserEntry != null) {
            builder.setOpUserEntry(this.opUserEntry.toProto());
        }

        return builder.build();
    }

    public UserEntry getOpUserEntry() {
        return this.opUserEntry;
    }

    public UserEntry getTargetUserEntry() {
        return this.targetUserEntry;
    }

    @Override
    public int getType() {
        return 130202;
    }

    public void setOpUserEntry(UserEntry opUserEntry) {
        this.opUserEntry = opUserEntry;
    }

    public void setTargetUserEntry(UserEntry targetUserEntry) {
        this.targetUserEntry = targetUserEntry;
    }

}
