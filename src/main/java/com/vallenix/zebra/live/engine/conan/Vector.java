/*
 * Holds a two-dimensional float point and converts it to and from UserDatasProto.VectorProto.
 * parse decodes a message from the stream, logging and returning null on malformed input, and
 * fromProto copies x and y into this instance. serialize builds the message from toBuilder, writes
 * it and returns its size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import unnamed.LiveLog;
import com.google.protobuf.InvalidProtocolBufferException;

public class Vector implements IUserData {

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int getType() {
        // Returns 0 rather than a distinct payload code like the top-level messages in this
        // package.
        return 0;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(UserDatasProto.VectorProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            // The parse failure is logged before null is returned, so a bad stream leaves a trace
            // even though the caller only sees null.
            LiveLog.error(e.toString());
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        UserDatasProto.VectorProto proto = toBuilder().build();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    /**
     * Returns the unbuilt builder, so a caller can either build it, as serialize does, or set it
     * on an enclosing builder.
     */
    public UserDatasProto.VectorProto.Builder toBuilder() {
        UserDatasProto.VectorProto.Builder builder = UserDatasProto.VectorProto.newBuilder();
        builder.setX(x);
        builder.setY(y);
        return builder;
    }

    /**
     * Returns Vector rather than IUserData, so the result can be used as a point without a cast.
     */
    public Vector fromProto(UserDatasProto.VectorProto proto) {
        x = proto.getX();
        y = proto.getY();
        return this;
    }
}
