/*
 * Room-level mic application state: how many users applied, an on flag, a mic type and whether
 * users go on mic directly, copied field by field to and from RoomApplyMicStateProto. parse
 * decodes a stream into this instance through fromProto and serialize writes toProto's output. The
 * boolean helpers read mic type 1 as audio and 2 as video.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RoomApplyMicState implements IUserData {
    // 申请麦的人数
    public int applyCount;
    /**
     * On flag, sent and read as is by toProto and fromProto.
     */
    public boolean on;
    // 麦的类型，AUDIO，VIDEO
    public int micType;
    // 是否直接上麦
    public boolean directlyOnMic = false;

    /**
     * Applicant count, taken unchanged from the proto.
     */
    public int getApplyCount() {
        return applyCount;
    }

    public int getMicType() {
        return micType;
    }

    @Override
    public int getType() {
        return 130310;
    }

    public boolean isAudioMic() {
        // Values other than 1 and 2 count as neither audio nor video.
        return micType == 1;
    }

    /**
     * Has no setter; it changes only through fromProto or the public field.
     */
    public boolean isDirectlyOnMic() {
        return directlyOnMic;
    }

    public boolean isOn() {
        return on;
    }

    public boolean isVideoMic() {
        return micType == 2;
    }

    public void setApplyCount(int applyCount_) {
        this.applyCount = applyCount_;
    }

    public void setMicType(int micType_) {
        this.micType = micType_;
    }

    public void setOn(boolean on_) {
        this.on = on_;
    }

    @java.lang.Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RoomApplyMicStateProto proto =
                    ConanProto.RoomApplyMicStateProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // Undecodable input returns null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RoomApplyMicStateProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RoomApplyMicStateProto toProto() {
        ConanProto.RoomApplyMicStateProto.Builder builder =
                ConanProto.RoomApplyMicStateProto.newBuilder();
        builder.setApplyCount(applyCount);
        builder.setOn(on);
        builder.setMicType(micType);
        // All four fields are always written, defaults included.
        builder.setDirectlyOnMic(directlyOnMic);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.RoomApplyMicStateProto proto_) {
        this.applyCount = proto_.getApplyCount();
        this.on = proto_.getOn();
        this.micType = proto_.getMicType();
        // fromProto overwrites directlyOnMic, so its false default only shows before any parse.
        this.directlyOnMic = proto_.getDirectlyOnMic();
        return this;
    }

    @Override
    public String toString() {
        return "RoomApplyMicState{" +
                "applyCount=" + applyCount +
                ", on=" + on +
                ", micType=" + micType +
                ", directlyOnMic=" + directlyOnMic +
                '}';
    }

}
