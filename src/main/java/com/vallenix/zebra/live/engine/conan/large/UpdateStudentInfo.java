/*
 * Wraps one optional user entry as a message of type 130505. parse reads an UpdateStudentInfoProto
 * from a stream and copies its user info into a new UserEntry. serialize goes the other way
 * through toProto. When the proto has no user info, the field keeps its earlier value. When the
 * field is null, the built proto carries no user info.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.UserEntry;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.UpdateInfoProto;

public class UpdateStudentInfo implements IUserData {
    public UserEntry userInfo;

    private IUserData fromProto(UpdateInfoProto.UpdateStudentInfoProto proto) {
        if (proto.hasUserInfo()) {
            userInfo = new UserEntry();
            userInfo.fromProto(proto.getUserInfo());
        }
        return this;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UpdateInfoProto.UpdateStudentInfoProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream gives null instead of an exception, so callers must check the
            // result before using it.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UpdateInfoProto.UpdateStudentInfoProto proto = toProto();
        proto.writeTo(outputStream);
        // The count returned is the built message's serialized size, which is the number of bytes
        // writeTo emitted.
        return proto.getSerializedSize();
    }

    public UpdateInfoProto.UpdateStudentInfoProto toProto() {
        UpdateInfoProto.UpdateStudentInfoProto.Builder builder = UpdateInfoProto.UpdateStudentInfoProto.newBuilder();
        if (userInfo != null) {
            builder.setUserInfo(userInfo.toProto());
        }
        return builder.build();
    }

    @Override
    public int getType() {
        // This constant is the message kind for every instance. The teacher variant returns
        // 130503.
        return 130505;
    }

    @Override
    public String toString() {
        return "UpdateStudentInfo{" +
                "userInfo=" + userInfo +
                '}';
    }
}
