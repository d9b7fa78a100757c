/*
 * Protobuf user-data message carrying a stage index and an activation time together with an int
 * result code. It follows the same copy, write and parse steps as ActiveStage, under its own type
 * code.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class ActiveStageResult implements IUserData {
    public int stageIndex;
    public long activeTime;
    public int result;

    public ConanProto.ActiveStageResultProto toProto() {
        ConanProto.ActiveStageResultProto.Builder builder = ConanProto.ActiveStageResultProto.newBuilder();
        builder.setStageIndex(stageIndex);
        builder.setActiveTime(activeTime);
        builder.setResult(result);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.ActiveStageResultProto proto) {
        stageIndex = proto.getStageIndex();
        activeTime = proto.getActiveTime();
        // An unset result field reads as protobuf's default of 0.
        result = proto.getResult();
        return this;
    }

    @Override
    public int getType() {
        return 130103;
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.ActiveStageResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            // Returns this object filled from the stream, or null when the bytes are not a valid
            // ActiveStageResultProto.
            return fromProto(ConanProto.ActiveStageResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ignored) {
        }

        return null;
    }
}
