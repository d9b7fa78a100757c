/*
 * Signals that playback starts. It carries an integer video type and a flag allowing the teacher
 * camera to be played, and converts them to and from UserDatasProto.StartPlayingProto. parse
 * decodes a stream into a message, and fromProto copies both values onto this instance. serialize
 * builds the message with toProto, writes it and returns the number of bytes the message occupies.
 */
package com.vallenix.zebra.live.engine.conan.common;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 *　开始播放
 */
public class StartPlaying implements IUserData {
    public int videoType;

    public boolean allowPlayTeacherCamera;

    @Override
    public int getType() {
        // Type code for this payload; the video type itself travels in the proto field named type.
        return 10003;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.StartPlayingProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // Invalid bytes result in null, not an exception.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UserDatasProto.StartPlayingProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.StartPlayingProto toProto() {
        UserDatasProto.StartPlayingProto.Builder builder = UserDatasProto.StartPlayingProto.newBuilder();
        // videoType maps to the proto's type field, not to getType().
        builder.setType(videoType);
        builder.setAllowPlayTeacherCamera(allowPlayTeacherCamera);
        return builder.build();
    }

    public IUserData fromProto(UserDatasProto.StartPlayingProto proto) {
        // Both fields are replaced on every call, so nothing from a previous message survives.
        videoType = proto.getType();
        allowPlayTeacherCamera = proto.getAllowPlayTeacherCamera();
        return this;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setAllowPlayTeacherCamera(boolean allowPlayTeacherCamera) {
        this.allowPlayTeacherCamera = allowPlayTeacherCamera;
    }

    public int getVideoType() {
        return videoType;
    }

    public boolean isAllowPlayTeacherCamera() {
        return allowPlayTeacherCamera;
    }

    @Override
    public String toString() {
        return "StartPlaying{" +
                "videoType=" + videoType +
                ", allowPlayTeacherCamera=" + allowPlayTeacherCamera +
                '}';
    }
}
