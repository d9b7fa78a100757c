/*
 * Users currently on the mic in a room, with a mode and a mic type, converted to and from
 * RoomOnMicStateProto. fromProto rebuilds the user list from the proto's repeated entries. The
 * query methods for first user, count and membership treat a null list the same as an empty one.
 * parse routes through fromProto and serialize through toProto.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RoomOnMicState implements IUserData {
    /**
     * Null until fromProto or setOnMicUser runs; setOnMicUser stores it by reference and
     * getOnMicUserList hands it out directly.
     */
    private List<UserEntry> onMicUserEntryList;
    private int mode;
    private int micType;

    public UserEntry getFirstOnMicUser() {
        // Gives the list's first entry, or null when the list is null or empty.
        if (hasOnMicUser()) {
            return onMicUserEntryList.get(0);
        }
        return null;
    }

    public int getMicType() {
        return micType;
    }

    public int getMode() {
        return mode;
    }

    //当前上麦用户个数
    public int getOnMicCount() {
        // 0 for a null list as well as an empty one.
        return onMicUserEntryList != null ? onMicUserEntryList.size() : 0;
    }

    public List<UserEntry> getOnMicUserList() {
        return onMicUserEntryList;
    }

    public int getOnMicUserId() {
        // Uses the first entry's userId; 0 when no one is on mic, so a caller cannot tell that
        // apart from a user whose id is 0.
        if (hasOnMicUser()) {
            return getFirstOnMicUser().userId;
        }
        return 0;
    }

    @Override
    public int getType() {
        return 130312;
    }

    public boolean hasMeInMic(int meId) {
        if (onMicUserEntryList == null || onMicUserEntryList.isEmpty()) {
            return false;
        }
        // Linear scan: for entries with ids 5 and 9 and meId 9, the second entry matches and true
        // is returned.
        for (UserEntry entry : onMicUserEntryList) {
            if (entry.userId == meId) {
                return true;
            }
        }
        return false;
    }

    public boolean hasOnMicUser() {
        return onMicUserEntryList != null && !onMicUserEntryList.isEmpty();
    }

    public boolean isAudioMic() {
        // 1 means audio and 2 video; other values are neither.
        return micType == 1;
    }

    public boolean isVideoMic() {
        return micType == 2;
    }

    public void setMicType(int micType_) {
        this.micType = micType_;
    }

    public void setMode(int mode_) {
        this.mode = mode_;
    }

    public void setOnMicUser(List<UserEntry> onMicUserEntryList_) {
        this.onMicUserEntryList = onMicUserEntryList_;
    }

    @java.lang.Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RoomOnMicStateProto proto =
                    ConanProto.RoomOnMicStateProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RoomOnMicStateProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RoomOnMicStateProto toProto() {
        ConanProto.RoomOnMicStateProto.Builder builder =
                ConanProto.RoomOnMicStateProto.newBuilder();
        // A null list writes no entries; otherwise entries keep their list order.
        if (onMicUserEntryList != null) {
            for (UserEntry userEntry : onMicUserEntryList) {
                builder.addOnMicUserEntry(userEntry.toProto());
            }
        }
        builder.setMicType(micType);
        builder.setMode(mode);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.RoomOnMicStateProto proto_) {
        List<ConanProto.UserEntryProto> list = proto_.getOnMicUserEntryList();
        // A fresh list replaces any earlier one, so repeated parsing does not pile up users.
        this.onMicUserEntryList = new ArrayList<>();
        for (ConanProto.UserEntryProto proto1 : list) {
            UserEntry userEntry = new UserEntry();
            // Each proto entry becomes a new UserEntry, kept in proto order.
            onMicUserEntryList.add((UserEntry) userEntry.fromProto(proto1));
        }
        this.micType = proto_.getMicType();
        this.mode = proto_.getMode();
        return this;
    }


    @Override
    public String toString() {
        return "RoomOnMicState{" +
                "onMicUserEntry=" + onMicUserEntryList +
                ", mode=" + mode +
                ", micType=" + micType +
                '}';
    }
}
