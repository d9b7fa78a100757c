/*
 * Converts a pen point between its three float fields and UserDatasProto.PointProto. serialize
 * goes through toBuilder, and parse goes through fromProto, which fills this same instance. A
 * parsed point is therefore the receiver itself, not a new object.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * One pen point of a stroke (PointProto): position and pen width. Like Vector, it is carried inside
 * other user data, so getType returns 0.
 */
public class Point implements IUserData {

    private float x;
    private float y;
    private float width;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            // Returns null instead of throwing when the bytes are not a valid PointProto, so
            // callers must check the result.
            return fromProto(UserDatasProto.PointProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        // Built once so that the returned size is that of exactly the message just written.
        UserDatasProto.PointProto proto = toBuilder().build();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    public UserDatasProto.PointProto.Builder toBuilder() {
        return UserDatasProto.PointProto.newBuilder().setX(x).setY(y).setWidth(width);
    }

    public Point fromProto(UserDatasProto.PointProto proto) {
        // All three fields are overwritten; fields the message did not set read back as the
        // proto's defaults.
        x = proto.getX();
        y = proto.getY();
        width = proto.getWidth();
        return this;
    }
}
