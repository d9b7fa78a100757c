/*
 * Groups the strokes of one page and converts them to and from StrokeInfoProto, passing each
 * stroke through Stroke.fromProto and Stroke.toBuilder. parse decodes a stream into this instance,
 * and serialize writes the proto and returns its encoded size.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto.StrokeInfoProto;
import unnamed.ConanProto.StrokeProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class StrokeInfo implements IUserData {

    public int pageId;
    public List<Stroke> strokes = new ArrayList();

    public IUserData fromProto(StrokeInfoProto strokeInfoProto) {
        pageId = strokeInfoProto.getPageId();

        // Strokes are appended, so a second fromProto on the same instance keeps the earlier
        // strokes.
        for (StrokeProto info : strokeInfoProto.getStrokesList()) {
            Stroke stroke = new Stroke();
            stroke.fromProto(info);
            strokes.add(stroke);
        }

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StrokeInfoProto.parseFrom(stream));
        }

        catch (InvalidProtocolBufferException e) {
            // Malformed input gives null instead of a partly filled StrokeInfo.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        StrokeInfoProto proto = toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    /**
     * pageId is written here, so it is kept after a round trip through toProto and
     * fromProto.
     */
    public StrokeInfoProto toProto() {
        StrokeInfoProto.Builder builder = StrokeInfoProto.newBuilder();
        builder.setPageId(pageId);

        for (Stroke stroke : this.strokes) {
            // Each Stroke supplies an unbuilt builder, and addStrokes builds it into the repeated
            // field.
            builder.addStrokes(stroke.toBuilder());
        }

        return builder.build();
    }

    @Override
    public int getType() {
        return 130400;
    }

    @Override
    public String toString() {
        return "StrokeInfo{pageId=" + this.pageId + ", strokes=" + this.strokes + "}";
    }
}
