/*
 * Signals that playback stops; the message has no fields, so its meaning comes entirely from its
 * type code. toProto builds an empty UserDatasProto.StopPlayingProto, serialize writes it and
 * returns its size, and parse only checks that the stream decodes before returning this instance.
 */
package com.vallenix.zebra.live.engine.conan.common;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 停止播放
 */
public class StopPlaying implements IUserData {

    @Override
    public int getType() {
        // This code is the only information the payload carries.
        return 10004;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.StopPlayingProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // Even an empty message must decode; bytes that are not a valid message give null.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UserDatasProto.StopPlayingProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.StopPlayingProto toProto() {
        UserDatasProto.StopPlayingProto.Builder builder = UserDatasProto.StopPlayingProto.newBuilder();
        return builder.build();
    }

    public IUserData fromProto(UserDatasProto.StopPlayingProto proto) {
        // The message content is ignored because there is nothing to copy.
        return this;
    }

    @Override
    public String toString() {
        return "StopPlaying{}";
    }
}
