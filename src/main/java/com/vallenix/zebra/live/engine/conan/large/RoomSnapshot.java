/*
 * Carries a room state snapshot plus a reset flag, converting between RoomSnapshotProto and this
 * object. parse decodes a stream and fills the fields through fromProto, and serialize writes what
 * toProto builds. Only roomInfo and reset are read and written; the messages list is not part of
 * the encoded form.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RoomSnapshot implements IUserData {
    public RoomInfo roomInfo;
    public List<IUserData> messages;
    private boolean reset;

    /**
     * Replaces roomInfo only when the message has one, keeping any earlier value otherwise; reset
     * is overwritten on every call and reads as false when unset.
     */
    private IUserData fromProto(LargeRoomProto.RoomSnapshotProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        reset = proto.getReset();
        return this;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.RoomSnapshotProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Malformed input yields null and leaves both fields unchanged.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.RoomSnapshotProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.RoomSnapshotProto toProto() {
        LargeRoomProto.RoomSnapshotProto.Builder builder = LargeRoomProto.RoomSnapshotProto.newBuilder();
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        // Written unconditionally, unlike roomInfo, which is omitted from the message when null.
        builder.setReset(reset);
        return builder.build();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public int getType() {
        return 130601;
    }

    public boolean isReset() {
        return reset;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String toString() {
        return "RoomSnapshot{" +
                "roomInfo=" + roomInfo +
                ", reset=" + reset +
                '}';
    }
}
