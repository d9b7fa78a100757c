/*
 * Carries an ordered list of UserEntry objects and an int approveIndex through MicQueueProto. Each
 * entry is converted by UserEntry's own toProto/fromProto, keeping list order both ways. parse
 * decodes a stream into this instance and returns it, or null when the bytes do not decode.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class MicQueue implements IUserData {
    public List<UserEntry> userEntrys = new ArrayList<>();
    public int approveIndex;

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.MicQueueProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        ConanProto.MicQueueProto proto = toProto();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.MicQueueProto toProto() {
        ConanProto.MicQueueProto.Builder builder = ConanProto.MicQueueProto.newBuilder();
        for (UserEntry userEntry : this.userEntrys) {
            builder.addUserEntry(userEntry.toProto());
        }
        // Written unconditionally, so 0 is sent as an explicit value.
        builder.setApproveIndex(this.approveIndex);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.MicQueueProto proto) {
        // Entries are appended to userEntrys, so parsing into a new instance yields the list
        // exactly as sent, in the same order.
        for (ConanProto.UserEntryProto info : proto.getUserEntryList()) {
            UserEntry userEntry = new UserEntry();
            userEntry.fromProto(info);
            this.userEntrys.add(userEntry);
        }
        this.approveIndex = proto.getApproveIndex();
        return this;
    }

    @Override
    public int getType() {
        return 130313;
    }
}
