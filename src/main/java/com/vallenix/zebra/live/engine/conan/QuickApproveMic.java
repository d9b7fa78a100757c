/*
 * Mic approval message carrying an optional UserEntry, a target user id and a mic type, converted
 * to and from QuickApproveMicProto. parse decodes a stream and fills this object through
 * fromProto; serialize writes the proto from toProto and returns its size. The mic type helpers
 * read 1 as audio and 2 as video.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class QuickApproveMic implements IUserData {
    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.QuickApproveMicProto proto =
                    ConanProto.QuickApproveMicProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null, not an exception.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.QuickApproveMicProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.QuickApproveMicProto toProto() {
        ConanProto.QuickApproveMicProto.Builder builder =
                ConanProto.QuickApproveMicProto.newBuilder();
        // The user entry is optional: when it is null it is left out of the proto instead of being
        // set.
        if (userEntry != null) {
            builder.setUserEntry(userEntry.toProto());
        }
        builder.setTargetUserId(targetUserId);
        builder.setMicType(micType);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.QuickApproveMicProto proto_) {
        // A fresh UserEntry is built only when the proto carries one; otherwise any entry this
        // object already holds is kept.
        if (proto_.hasUserEntry()) {
            userEntry = new UserEntry();
            userEntry.fromProto(proto_.getUserEntry());
        }
        this.targetUserId = proto_.getTargetUserId();
        this.micType = proto_.getMicType();
        return this;
    }

    @Override
    public int getType() {
        return 130316;
    }

    public int getMicType() {
        return micType;
    }

    public UserEntry getUserEntry() {
        return userEntry;
    }

    public boolean isAudioMic() {
        // Any mic type other than 1 or 2 makes both isAudioMic and isVideoMic return false.
        return micType == 1;
    }

    public boolean isVideoMic() {
        return micType == 2;
    }

    public void setMicType(int micType_) {
        this.micType = micType_;
    }

    public void setUserEntry(UserEntry userEntry_) {
        this.userEntry = userEntry_;
    }

    public UserEntry userEntry;
    public int targetUserId;
    public int micType;


}
