/*
 * Holds a current stage index and a ring flag, converts them to and from
 * ConanProto.UpdateStageProto, and exposes them read-only through IUpdateState. parse decodes the
 * stream and passes the message to fromProto, which overwrites both fields on this instance;
 * serialize builds the message through toProto, writes it and returns its size in bytes.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IUpdateState;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.ConanProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class UpdateStage implements IUserData, IUpdateState {

    public int currentStageIndex;
    public boolean ring;

    @Override
    public int getType() {
        // Type code under which this payload is identified.
        return 130101;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(ConanProto.UpdateStageProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // Invalid protobuf input is swallowed and reported as null.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        ConanProto.UpdateStageProto proto = toProto();
        proto.writeTo(outputStream);
        // getSerializedSize measures the same message writeTo just emitted, so the return value is
        // the payload length.
        return proto.getSerializedSize();
    }

    public ConanProto.UpdateStageProto toProto() {
        ConanProto.UpdateStageProto.Builder builder = ConanProto.UpdateStageProto.newBuilder();
        // Both fields are set on every call; neither has an absent state in this class.
        builder.setCurrentStageIndex(currentStageIndex);
        builder.setRing(ring);
        return builder.build();
    }

    public IUserData fromProto(ConanProto.UpdateStageProto proto) {
        // Both values are always overwritten, so nothing from a previously parsed message
        // survives.
        currentStageIndex = proto.getCurrentStageIndex();
        ring = proto.isRing();
        return this;
    }

    @Override
    public int getCurrentStageIndex() {
        return currentStageIndex;
    }

    @Override
    public boolean isRing() {
        return ring;
    }

    @Override
    public String toString() {
        return "UpdateStage{" +
                "currentStageIndex=" + currentStageIndex +
                ", ring=" + ring +
                '}';
    }
}
