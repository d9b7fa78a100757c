/*
 * Holds a room's user count and whether the teacher is online, converting them to and from
 * MembershipProto and exposing the online flag through IMemberShip. parse decodes a stream and
 * copies both scalars through fromProto, and serialize rebuilds the message from the current
 * fields.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IMemberShip;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class Membership implements IUserData, IMemberShip
{
    public int userCount;
    public boolean teacherOnline;

    /**
     * Both fields are overwritten on each call; a message that omits them yields the protobuf
     * defaults, 0 users and the teacher offline.
     */
    public IUserData fromProto(LargeRoomProto.MembershipProto proto)
    {
        userCount = proto.getUserCount();
        teacherOnline = proto.getTeacherOnline();
        return this;
    }

    @Override
    public IUserData parse(InputStream inputStream)
    {
        try {
            return fromProto(LargeRoomProto.MembershipProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Malformed input yields null instead of throwing, and the fields keep their earlier
            // values.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream)
    {
        LargeRoomProto.MembershipProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public LargeRoomProto.MembershipProto toProto()
    {
        LargeRoomProto.MembershipProto.Builder builder = LargeRoomProto.MembershipProto.newBuilder();
        builder.setTeacherOnline(teacherOnline);
        builder.setUserCount(userCount);
        return builder.build();
    }

    @Override
    public int getType()
    {
        return 130501;
    }

    @Override
    public boolean isTeacherInRoom()
    {
        return teacherOnline;
    }

    @Override
    public String toString()
    {
        return "Membership{" +
                "userCount=" + userCount +
                ", teacherOnline=" + teacherOnline +
                '}';
    }
}
