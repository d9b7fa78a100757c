/*
 * Header that goes with live pen strokes: page id, user id, pen color, stroke type and a raw
 * payload, mapped to and from RealTimeStrokeHeaderProto. fromProto also tries to decode the
 * payload as two different header payload messages, keeping each one that parses.
 * RealTimeStroke.getEditShapes reads those results through the getters to choose how to build
 * shapes. getPenColor returns the stored color run through ColorConverter rather than the raw
 * field.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.ByteString;

import unnamed.ColorConverter;
import unnamed.ConanProto;
import unnamed.IRealTimeStrokeHeader;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 实时画笔的头部
 */
public class RealTimeStrokeHeader implements IUserData, IRealTimeStrokeHeader {

    /**
     * 页面索引
     */
    public int currentPageId;
    /**
     * 用户索引
     */
    public int userId;
    /**
     * 画笔颜色
     */
    public int penColor;
    /**
     * 画笔类型
     */
    public int strokeType;
    /**
     * payload 数据
     */
    public byte[] payload;

    /**
     * Set only when the payload parses as a RealTimeShapeHeaderPayload; otherwise left as it was,
     * null on a fresh object.
     */
    private UserDatasProto.RealTimeShapeHeaderPayload realTimeShapeHeaderPayload;
    /**
     * Set only when the payload parses as a RealTimeEditShapeHeaderPayload, under the same rule.
     */
    private UserDatasProto.RealTimeEditShapeHeaderPayload realTimeEditShapeHeaderPayload;

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RealTimeStrokeHeaderProto proto =
                    ConanProto.RealTimeStrokeHeaderProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream yields null.
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RealTimeStrokeHeaderProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RealTimeStrokeHeaderProto toProto() {
        ConanProto.RealTimeStrokeHeaderProto.Builder builder =
                ConanProto.RealTimeStrokeHeaderProto.newBuilder();
        builder.setCurrentPageId(this.currentPageId);
        builder.setPenColor(this.penColor);
        builder.setType(this.strokeType);
        builder.setUserId(this.userId);
        // payload must be non-null here, since it is handed straight to ByteString.copyFrom.
        builder.setPayload(ByteString.copyFrom(payload));
        return builder.build();
    }

    public IUserData fromProto(ConanProto.RealTimeStrokeHeaderProto proto_) {
        this.currentPageId = proto_.getCurrentPageId();
        this.userId = proto_.getUserId();
        this.penColor = proto_.getPenColor();
        this.strokeType = proto_.getType();
        // Absent payload becomes an empty array, which skips both decodes below.
        payload = proto_.getPayload().toByteArray();
        if (this.payload != null && this.payload.length > 0) {
            try {
                // The two decodes are independent: each runs on the same bytes and a parse failure
                // is swallowed, leaving only that field unchanged.
                realTimeShapeHeaderPayload = UserDatasProto.RealTimeShapeHeaderPayload.parseFrom(this.payload);
            } catch (InvalidProtocolBufferException e) {
            }
        }
        if (this.payload != null && this.payload.length > 0) {
            try {
                realTimeEditShapeHeaderPayload = UserDatasProto.RealTimeEditShapeHeaderPayload.parseFrom(this.payload);
            } catch (InvalidProtocolBufferException e) {
            }
        }
        // Returns this same instance after all fields are set.
        return this;
    }

    @Override
    public int getStrokeType() {
        return strokeType;
    }

    @Override
    public int getType() {
        return 130403;
    }

    @Override
    public String toString() {
        // The payload bytes and the decoded payloads are not part of this text.
        return "RealTimeStrokeHeader{" +
                "currentPageId=" + currentPageId +
                ", userId=" + userId +
                ", penColor=" + penColor +
                ", strokeType=" + strokeType +
                '}';
    }

    @Override
    public int getPenColor() {
        // Conversion runs on every call; the raw value stays in penColor and is what toProto
        // sends.
        return ColorConverter.toColorInt(penColor);
    }

    @Override
    @Nullable
    public UserDatasProto.RealTimeShapeHeaderPayload getRealTimeShapeHeaderPayload() {
        return realTimeShapeHeaderPayload;
    }

    @Override
    @Nullable
    public UserDatasProto.RealTimeEditShapeHeaderPayload getRealTimeEditShapeHeaderPayload() {
        return realTimeEditShapeHeaderPayload;
    }
}
