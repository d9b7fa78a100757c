/*
 * Live pen stroke data: a list of points plus an optional raw payload, converted to and from
 * RealTimeStrokeProto. fromProto turns each proto point into a StrokePoint and, when the payload
 * is non-empty, tries to decode it as a TextStroke that getEditTextbox returns. getEditShapes
 * combines these points or the raw payload with a separately parsed header to build EditShapes,
 * and iterator walks the points.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.data.stroke.textbox.TextStroke;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConanProto;
import unnamed.EditShapes;
import unnamed.IRealTimeStroke;
import unnamed.IRealTimeStrokeHeader;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.StrokePoint;

/**
 * 实时画笔数据
 */
public class RealTimeStroke implements IUserData, IRealTimeStroke {
    /**
     * Points in arrival order; toProto sends them in this same order.
     */
    public List<StrokePoint> points = new ArrayList<>();
    /**
     * Raw payload bytes; null until fromProto runs, which stores an empty array when the proto has
     * no payload.
     */
    private byte[] payload;
    private TextStroke editTextStroke;

    @Override
    public IUserData parse(java.io.InputStream in) {
        try {
            ConanProto.RealTimeStrokeProto proto =
                    ConanProto.RealTimeStrokeProto.parseFrom(in);
            return fromProto(proto);
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(java.io.OutputStream output) {
        ConanProto.RealTimeStrokeProto dataProto = toProto();
        dataProto.writeTo(output);
        return dataProto.getSerializedSize();
    }

    public ConanProto.RealTimeStrokeProto toProto() {
        ConanProto.RealTimeStrokeProto.Builder builder =
                ConanProto.RealTimeStrokeProto.newBuilder();
        // Each StrokePoint is copied into a Point (width, x, y) and added through that point's
        // builder.
        for (StrokePoint p : this.points) {
            Point point = new Point();
            point.setWidth(p.getWidth());
            point.setX(p.getX());
            point.setY(p.getY());
            builder.addPoint(point.toBuilder());
        }

        // A null payload is skipped rather than sent.
        if (this.payload != null) {
            builder.setPayload(ByteString.copyFrom(payload));
        }
        return builder.build();
    }

    @Override
    public String toString() {
        return "RealTimeStroke{" + "points=" + points + "editTextStroke=" + editTextStroke + '}';
    }

    public IUserData fromProto(ConanProto.RealTimeStrokeProto proto_) {
        // Points are appended to the current list, not swapped in, so calling fromProto twice on
        // one object keeps the earlier points too.
        List<UserDatasProto.PointProto> list = proto_.getPointList();
        for (UserDatasProto.PointProto proto : list) {
            Point point = new Point();
            point.fromProto(proto);
            points.add(new StrokePoint(point.getX(), point.getY(), point.getWidth()));
        }
        // toByteArray gives an empty array, not null, when no payload was sent, so the length
        // check below is what decides whether a text box is decoded.
        this.payload = proto_.getPayload().toByteArray();
        if (this.payload != null && this.payload.length != 0) {
            try {
                editTextStroke = new TextStroke();
                editTextStroke = editTextStroke.parse(new ByteArrayInputStream(proto_.getPayload().toByteArray()));

            } catch (Throwable t) {
                editTextStroke = null;
            }
        }

        return this;
    }

    @Override
    public int getType() {
        return 130404;
    }

    @Override
    public Iterator iterator() {
        return points.iterator();
    }

    /**
     * Replaces the list by reference, so later changes to the caller's list show up here.
     */
    public void setPoints(List<StrokePoint> points_) {
        this.points = points_;
    }

    @Override
    @Nullable
    public EditShapes getEditShapes(IRealTimeStrokeHeader header) {
        // Shape path needs a shape header payload and exactly two points; with the payload present
        // but three points, control falls to the edit-payload branch instead.
        if (header.getRealTimeShapeHeaderPayload() != null
                && this.points != null && this.points.size() == 2) {
            return EditShapes.fromShapeHeader(
                    this.points,
                    header.getRealTimeShapeHeaderPayload(),
                    header.getPenColor());
        } else if (header.getRealTimeEditShapeHeaderPayload() != null
                && this.payload != null && this.payload.length != 0) {
            return EditShapes.fromEditPayload(this.payload, header.getRealTimeEditShapeHeaderPayload());
        } else {
            // Null when neither header payload matches the data this stroke holds.
            return null;
        }
    }

    @Nullable
    @Override
    public TextStroke getEditTextbox() {
        return editTextStroke;
    }
}
