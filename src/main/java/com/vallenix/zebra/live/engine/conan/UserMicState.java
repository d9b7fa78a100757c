/*
 * Records a user's microphone state: whether they are on the mic, whether they have applied to
 * join, and their apply index. It converts this state to and from ConanProto.UserMicStateProto.
 * Fields can be set directly or through the setters. toProto snapshots them into a message that
 * serialize writes, while parse decodes a message and fromProto copies it back into this instance.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 麦上的状态
 */
public class UserMicState implements IUserData {
    /** 是否在麦上 */
    public boolean onMic;
    /** 是否申请连麦 */
    public boolean applied;
    /** 申请索引 */
    public int applyIndex;

    public boolean isOnMic() {
        return onMic;
    }

    public boolean isApplied() {
        return applied;
    }

    public int getApplyIndex() {
        return applyIndex;
    }
    @Override
    public int getType() {
        // Type code identifying this payload.
        return 130311;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.UserMicStateProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // Malformed input returns null instead of throwing.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.UserMicStateProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public ConanProto.UserMicStateProto toProto() {
        ConanProto.UserMicStateProto.Builder builder = ConanProto.UserMicStateProto.newBuilder();
        // The order of these setter calls does not affect the output, since protobuf encodes
        // fields by field number.
        builder.setApplied(this.applied);
        builder.setApplyIndex(this.applyIndex);
        builder.setOnMic(this.onMic);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.UserMicStateProto proto) {
        // All three fields are replaced, so nothing from an earlier state is kept.
        this.onMic = proto.isOnMic();
        this.applied = proto.isApplied();
        this.applyIndex = proto.getApplyIndex();
        return this;
    }

    @Override
    public String toString() {
        return "UserMicState{" +
                "onMic=" + onMic +
                ", applied=" + applied +
                ", applyIndex=" + applyIndex +
                '}';
    }

    /**
     * The setters assign independently; this class enforces no relation between onMic, applied and
     * applyIndex.
     */
    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public void setApplyIndex(int applyIndex) {
        this.applyIndex = applyIndex;
    }
}
