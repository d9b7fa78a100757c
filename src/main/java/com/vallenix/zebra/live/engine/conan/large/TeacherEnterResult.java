/*
 * Holds what a teacher receives on entering a room: the room state plus ban, microphone queue,
 * subscriber and replay control state, each an optional sub-message. fromProto creates a new child
 * for each sub-message that is present and lets it decode itself, while toProto emits only the
 * non-null children. parse and serialize wrap these for streams, and parse gives null on malformed
 * input. roomInfo can only be read through its getter, while the other four fields are public and
 * can be assigned directly.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.BanSnapshot;
import com.vallenix.zebra.live.engine.conan.MicQueue;
import com.vallenix.zebra.live.engine.conan.ReplayControlState;
import com.vallenix.zebra.live.engine.conan.SubscriberState;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class TeacherEnterResult implements IUserData {
    private RoomInfo roomInfo;
    public BanSnapshot banSnapshot;
    public MicQueue micQueue;
    public SubscriberState subscriberState;
    public ReplayControlState replayControlState;

    /**
     * Decodes in place and returns this; absent sub-messages leave the matching fields holding
     * whatever they held before.
     */
    private IUserData fromProto(LargeRoomProto.TeacherEnterResultProto proto) {
        if (proto.hasRoomInfo()) {
            roomInfo = new RoomInfo();
            roomInfo.fromProto(proto.getRoomInfo());
        }
        if (proto.hasBanSnapshot()) {
            banSnapshot = new BanSnapshot();
            banSnapshot.fromProto(proto.getBanSnapshot());
        }
        if (proto.hasMicQueue()) {
            micQueue = new MicQueue();
            micQueue.fromProto(proto.getMicQueue());
        }
        if (proto.hasSubscriberState()) {
            subscriberState = new SubscriberState();
            subscriberState.fromProto(proto.getSubscriberState());
        }
        if (proto.hasReplayControlState()) {
            replayControlState = new ReplayControlState();
            replayControlState.fromProto(proto.getReplayControlState());
        }
        return this;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.TeacherEnterResultProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Parsing fails before fromProto runs, so a malformed stream changes no field.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.TeacherEnterResultProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    /**
     * Builds a fresh message on each call, so assignments to the public fields made after decoding
     * appear in the output.
     */
    public LargeRoomProto.TeacherEnterResultProto toProto() {
        LargeRoomProto.TeacherEnterResultProto.Builder builder = LargeRoomProto.TeacherEnterResultProto.newBuilder();
        if (roomInfo != null) {
            builder.setRoomInfo(roomInfo.toProto());
        }
        if (banSnapshot != null) {
            builder.setBanSnapshot(banSnapshot.toProto());
        }
        if (micQueue != null) {
            builder.setMicQueue(micQueue.toProto());
        }
        if (subscriberState != null) {
            builder.setSubscriberState(subscriberState.toProto());
        }
        if (replayControlState != null) {
            builder.setReplayControlState(replayControlState.toProto());
        }
        return builder.build();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    @Override
    public int getType() {
        // Fixed type code, distinct from the student (130506) and admin (130508) entry results.
        return 130507;
    }
}
