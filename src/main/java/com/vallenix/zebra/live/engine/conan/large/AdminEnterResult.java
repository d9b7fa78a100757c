/*
 * Converts the room state an administrator receives on entering between the protobuf
 * AdminEnterResultProto and a RoomInfo object. parse decodes a stream and fills this instance
 * through fromProto, while serialize writes the fresh message that toProto builds. The only state
 * is the optional roomInfo, which stays null when the message carries none and is then left out on
 * output.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class AdminEnterResult implements IUserData {
    private RoomInfo roomInfo;

    /**
     * Fills this instance in place and returns it; when the message has no room info, the field
     * keeps its previous value instead of being cleared.
     */
    private IUserData fromProto(LargeRoomProto.AdminEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(LargeRoomProto.AdminEnterResultProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            // Malformed input yields null rather than an exception, so callers must check the
            // result.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.AdminEnterResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.AdminEnterResultProto toProto() {
        LargeRoomProto.AdminEnterResultProto.Builder builder = LargeRoomProto.AdminEnterResultProto.newBuilder();
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        return builder.build();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public int getType() {
        return 130508;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public String toString() {
        return "AdminEnterResult{" +
                "roomInfo=" + roomInfo +
                '}';
    }
}
