/*
 * Wraps the teacher's user entry and converts it to and from TeacherInfoProto. parse decodes a
 * stream into this instance through fromProto, and serialize writes the message that toProto
 * builds. userInfo stays null when the message lacks it and is then omitted on output.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.UserEntry;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class TeacherInfo implements IUserData {
    /**
     * Public and shared: RoomInfo reads and changes the camera and video flags of this entry
     * directly.
     */
    public UserEntry userInfo;

    /**
     * Replaces userInfo only when the message has one, so an earlier entry survives a message
     * without it.
     */
    public IUserData fromProto(LargeRoomProto.TeacherInfoProto proto) {
        if (proto.hasUserInfo()) {
            userInfo = new UserEntry();
            userInfo.fromProto(proto.getUserInfo());
        }
        return this;
    }

    /**
     * Returns null when no user entry has been decoded or set, and otherwise the entry's nickname
     * field as is.
     */
    public String getNickName() {
        if (userInfo != null) {
            return userInfo.nickname;
        }
        return null;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.TeacherInfoProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Malformed input yields null and leaves userInfo unchanged.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.TeacherInfoProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.TeacherInfoProto toProto() {
        LargeRoomProto.TeacherInfoProto.Builder builder = LargeRoomProto.TeacherInfoProto.newBuilder();
        if (userInfo != null) {
            builder.setUserInfo(userInfo.toProto());
        }
        return builder.build();
    }

    @Override
    public int getType() {
        return 130502;
    }

    @Override
    public String toString() {
        return "TeacherInfo{" +
                "userInfo=" + userInfo +
                '}';
    }

}
