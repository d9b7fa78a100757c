/*
 * Holds what a student receives on entering a room: the room state, the student's own state and a
 * subscription state, each an optional protobuf sub-message. fromProto creates a child object for
 * each sub-message that is present and lets it decode itself, while toProto builds a new message
 * containing only the non-null children. parse and serialize wrap these two for streams, and parse
 * returns null on malformed input.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.UserSubscribedState;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class StudentEnterResult implements IUserData {
    private RoomInfo roomInfo;
    private StudentState studentState;
    /**
     * Set only by decoding, since there is no setter; toString does not print it.
     */
    private UserSubscribedState userSubscribedState;

    /**
     * Decodes in place and returns this; fields whose sub-message is missing keep their earlier
     * values instead of being cleared.
     */
    private IUserData fromProto(LargeRoomProto.StudentEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        if (proto.hasStudentState()) {
            studentState = new StudentState();
            studentState.fromProto(proto.getStudentState());
        }
        if (proto.hasUserSubscribedState()) {
            userSubscribedState = new UserSubscribedState();
            userSubscribedState.fromProto(proto.getUserSubscribedState());
        }
        return this;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.StudentEnterResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.StudentEnterResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.StudentEnterResultProto toProto() {
        LargeRoomProto.StudentEnterResultProto.Builder builder = LargeRoomProto.StudentEnterResultProto.newBuilder();
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        if (studentState != null) {
            builder.setStudentState(studentState.toProto());
        }
        if (userSubscribedState != null) {
            builder.setUserSubscribedState(userSubscribedState.toProto());
        }
        return builder.build();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public StudentState getStudentState() {
        return studentState;
    }

    @Override
    public int getType() {
        // Fixed type code, distinct from the teacher (130507) and admin (130508) entry results.
        return 130506;
    }

    public UserSubscribedState getUserSubscribedState() {
        return userSubscribedState;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    public void setStudentState(StudentState studentState) {
        this.studentState = studentState;
    }

    @Override
    public String toString() {
        return "StudentEnterResult{" +
                "roomInfo=" + roomInfo +
                ", studentState=" + studentState +
                '}';
    }
}
