/*
 * Identifies a stream by user id and StreamType, and converts that pair to and from
 * StreamKeyProto. equals and hashCode are overridden so that separately built keys with the same
 * user and type number compare equal, which lets them serve as map or set keys. parse and
 * serialize wrap the proto conversion for IUserData streams.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto.StreamKeyProto;
import com.vallenix.live.proto.userdata.root.UserDatasProto.StreamKeyProto.StreamType;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

public class StreamKey implements IUserData {

    public StreamType streamType;
    public int userId;

    /**
     * Two keys are equal by value only when both have a stream type; if either type is null, this
     * falls back to Object identity.
     */
    @Override
    public boolean equals(Object object) {
        if (object != null && object instanceof StreamKey) {
            StreamKey other = (StreamKey) object;
            if (this.streamType != null && other.streamType != null) {
                return this.userId == other.userId && this.streamType.getNumber() == other.streamType.getNumber();
            }
        }
        return super.equals(object);
    }

    public IUserData fromProto(StreamKeyProto data) {
        this.userId = data.getUserId();
        this.streamType = data.getStreamType();

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StreamKeyProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        StreamKeyProto data = toProto();
        data.writeTo(output);
        return data.getSerializedSize();
    }

    public StreamKeyProto toProto() {
        StreamKeyProto.Builder builder = StreamKeyProto.newBuilder();

        builder.setUserId(this.userId);
        // A null streamType is left unset, so the proto reads back its default enum value.
        if (this.streamType != null) {
            builder.setStreamType(this.streamType);
        }

        return builder.build();
    }

    public StreamType getStreamType() {
        return this.streamType;
    }

    @Override
    public int getType() {
        return 0;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Uses the same userId and type number that equals compares, so equal keys hash alike. For
     * example, userId 7 with type number 1 gives 7*31*10+1 = 2171.
     */
    @Override
    public int hashCode() {
        return (this.userId * 31 * 10) + this.streamType.getNumber();
    }

    public void setStreamType(StreamType streamType) {
        this.streamType = streamType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "StreamKey{userId=" + this.userId + ", streamType=" + this.streamType + "}";
    }
}
