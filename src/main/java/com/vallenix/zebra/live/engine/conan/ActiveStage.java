/*
 * Carries a stage index and an activation time as a protobuf user-data message. toProto and
 * fromProto copy the two fields to and from the generated proto. serialize writes that proto to a
 * stream and returns its byte size, and parse reads one back into this same object.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ActiveStage implements IUserData {
    public int stageIndex;
    public long activeTime;

    public ConanProto.ActiveStageProto toProto() {
        ConanProto.ActiveStageProto.Builder builder = ConanProto.ActiveStageProto.newBuilder();
        builder.setStageIndex(stageIndex);
        builder.setActiveTime(activeTime);
        return builder.build();
    }

    /**
     * Overwrites this instance's fields and returns it, so parse hands back the receiver rather
     * than a new object.
     */
    public IUserData fromProto(ConanProto.ActiveStageProto proto) {
        stageIndex = proto.getStageIndex();
        activeTime = proto.getActiveTime();
        return this;
    }

    @Override
    public int getType() {
        return 130102;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ActiveStageProto proto = toProto();
        proto.writeTo(outputStream);
        // Returns the encoded length, which equals the number of bytes writeTo just wrote.
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.ActiveStageProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }

    @Override
    public String toString() {
        return "ActiveStage{" +
                "stageIndex=" + stageIndex +
                ", activeTime=" + activeTime +
                '}';
    }

    public long getActiveTime() {
        return activeTime;
    }

    public int getStageIndex() {
        return stageIndex;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public void setStageIndex(int stageIndex) {
        this.stageIndex = stageIndex;
    }
}
