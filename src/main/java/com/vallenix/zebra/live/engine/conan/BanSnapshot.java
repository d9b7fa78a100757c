/*
 * Protobuf user-data message holding a list of user entries. toProto adds one proto entry per list
 * element, in order. fromProto converts each proto entry into a new UserEntry, and parse returns
 * null on malformed input.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class BanSnapshot implements IUserData {
    /**
     * Starts as an empty list, so toProto on a new instance yields a proto with no entries.
     */
    public List<UserEntry> userEntrys = new ArrayList<UserEntry>();

    public ConanProto.BanSnapshotProto toProto() {
        ConanProto.BanSnapshotProto.Builder builder = ConanProto.BanSnapshotProto.newBuilder();
        for (UserEntry userEntry : userEntrys) {
            builder.addUserEntry(userEntry.toProto());
        }
        return builder.build();
    }

    public IUserData fromProto(ConanProto.BanSnapshotProto proto) {
        // Entries are appended to userEntrys instead of replacing it. Calling fromProto twice on
        // one instance keeps both lists' entries, e.g. 2 entries then 3 entries leave 5.
        List<ConanProto.UserEntryProto> int32List = proto.getUserEntryList();

        for (ConanProto.UserEntryProto i : int32List) {
            UserEntry userEntry = new UserEntry();
            userEntry.fromProto(i);
            userEntrys.add(userEntry);
        }
        return this;
    }

    @Override
    public int getType() {
        return 130207;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.BanSnapshotProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.BanSnapshotProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
