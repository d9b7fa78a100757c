/*
 * Holds one drawn stroke, made of pen and eraser points, color, pen type, page, owner,
 * displacement and related stroke ids, and converts it to and from StrokeProto. fromProto also
 * decodes the raw payload according to strokeType: text box types become a TextStroke and shape
 * types become a Shape. toBuilder writes the fields and the raw payload back. What serialize sends
 * is therefore the payload bytes, not the decoded textStroke or shape. Through StrokeData it
 * exposes the stroke to drawing code.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;

import com.vallenix.live.proto.userdata.root.UserDatasProto.PointProto;
import com.vallenix.zebra.live.data.stroke.textbox.TextStroke;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.google.protobuf.ByteString;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ColorConverter;
import unnamed.ConanProto.StrokeProto;
import unnamed.LiveLog;
import unnamed.Offset;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.StrokePoint;
import unnamed.Shape;
import unnamed.StrokeData;
import unnamed.StrokeType;

public class Stroke implements IUserData, StrokeData {

    private int currentPageId;
    private Offset displacement;
    private byte[] payload;
    private List<StrokePoint> penPoints = new ArrayList();
    private List<StrokePoint> eraserPoints = new ArrayList();
    private List<Long> relatedStrokeIds = new ArrayList();
    /**
     * These defaults, color 0 and pen type -1, stay in place until fromProto or a setter replaces
     * them.
     */
    private int penColor = 0;
    private int penType = -1;
    private Shape shape;
    public int strokeType;
    private long strokeId = 0;
    private TextStroke textStroke;
    private int userId;

    /**
     * The point lists are appended to, while the scalar fields and relatedStrokeIds are replaced.
     */
    public Stroke fromProto(StrokeProto strokeProto) {
        this.strokeType = strokeProto.getStrokeType();
        this.currentPageId = strokeProto.getCurrentPageId();
        this.userId = strokeProto.getUserId();
        this.penType = strokeProto.getPenType();
        this.penColor = strokeProto.getPenColor();
        this.strokeId = strokeProto.getStrokeId();
        // Keeps the proto's own list object rather than a copy.
        this.relatedStrokeIds = strokeProto.getRelatedStrokeIdsList();

        // Displacement stays null when the proto has none, and toBuilder then omits it as well.
        if (strokeProto.hasDisplacement()) {
            Vector vector = new Vector().fromProto(strokeProto.getDisplacement());
            this.displacement = new Offset(vector.getX(), vector.getY());
        }

        for (PointProto point : strokeProto.getPenPointsList()) {
            StrokePoint strokePoint = new StrokePoint(point.getX(), point.getY(), point.getWidth());
            this.penPoints.add(strokePoint);
        }

        for (PointProto point : strokeProto.getEraserPointsList()) {
            StrokePoint strokePoint = new StrokePoint(point.getX(), point.getY(), point.getWidth());
            this.eraserPoints.add(strokePoint);
        }

        // toByteArray always returns an array, so after this line payload is never null; an absent
        // payload becomes an empty array.
        this.payload = strokeProto.getPayload().toByteArray();

        if (this.strokeType == StrokeType.TEXTBOX.getValue() || this.strokeType == StrokeType.EDIT_TEXTBOX.getValue()) {
            // Only a non-empty payload is decoded, so an empty one leaves textStroke null.
            if (this.payload != null && this.payload.length != 0) {
                try {
                    // an empty text stroke stays in place if parsing fails
                    this.textStroke = new TextStroke();
                    this.textStroke = this.textStroke.parse(new ByteArrayInputStream(strokeProto.getPayload().toByteArray()));
                } catch (Throwable e) {
                }
            }
        }

        if (this.strokeType == StrokeType.SHAPE.getValue()) {
            if (this.payload != null) {
                this.shape = Shape.fromBytes(this.payload, this.strokeId);
            }
        }
        else if (this.strokeType == StrokeType.EDIT_SHAPE.getValue()) {
            if (this.payload != null) {
                // An edit shape is decoded with the first related stroke id, or with null when the
                // list is empty, instead of this stroke's own id.
                Long strokeId = this.relatedStrokeIds.isEmpty() ? null : this.relatedStrokeIds.get(0);
                this.shape = Shape.fromEditBytes(this.payload, strokeId);
            }
        }
        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StrokeProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            // Unlike the other parse methods here, a parse failure is logged before null is
            // returned.
            LiveLog.log(e.toString());
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        // toBuilder returns a builder rather than a message, so StrokeInfo can add it directly,
        // and it is built here for writing.
        StrokeProto proto = toBuilder().build();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public StrokeProto.Builder toBuilder() {
        StrokeProto.Builder builder = StrokeProto.newBuilder();

        builder.setStrokeType(this.strokeType);
        builder.setCurrentPageId(this.currentPageId);
        builder.setUserId(this.userId);
        builder.setPenType(this.penType);
        builder.setPenColor(this.penColor);
        builder.setStrokeId(this.strokeId);

        if (this.displacement != null) {
            // The Offset's x and y are written through the builder of a default Vector.
            builder.setDisplacement(new Vector().toBuilder().setX(this.displacement.getX()).setY(this.displacement.getY()));
        }

        List<PointProto> penPoints = new ArrayList();
        for (StrokePoint point : this.penPoints) {
            PointProto pointProto = PointProto.newBuilder().setX(point.getX()).setY(point.getY()).setWidth(point.getWidth()).build();
            penPoints.add(pointProto);
        }
        builder.addAllPenPoints(penPoints);

        List<PointProto> eraserPoints = new ArrayList();
        for (StrokePoint point : this.eraserPoints) {
            PointProto pointProto = PointProto.newBuilder().setX(point.getX()).setY(point.getY()).setWidth(point.getWidth()).build();
            eraserPoints.add(pointProto);
        }
        builder.addAllEraserPoints(eraserPoints);

        for (Long relatedStrokeId : this.relatedStrokeIds) {
            builder.addRelatedStrokeIds(relatedStrokeId);
        }

        // Only the raw payload is written; the decoded textStroke and shape are not encoded back
        // into it.
        if (this.payload != null) {
            builder.setPayload(ByteString.copyFrom(this.payload));
        }

        return builder;
    }

    @Override
    public int getColor() {
        // Passes penColor through ColorConverter.toColorInt, while getPenColor returns the raw
        // stored value.
        return ColorConverter.toColorInt(this.penColor);
    }

    public int getCurrentPageId() {
        return this.currentPageId;
    }

    public Offset getDisplacement() {
        return this.displacement;
    }

    public List<StrokePoint> getEraserPoints() {
        return this.eraserPoints;
    }

    public int getPenColor() {
        return this.penColor;
    }

    public List<StrokePoint> getPenPoints() {
        return this.penPoints;
    }

    public int getPenType() {
        return this.penType;
    }

    @Override
    public List<Long> getRelatedStrokeIds() {
        return this.relatedStrokeIds;
    }

    @Override
    @Nullable
    public Shape getShape() {
        return this.shape;
    }

    @Override
    public long getStrokeId() {
        return this.strokeId;
    }

    @Override
    public StrokeType getStrokeType() {
        return StrokeType.fromValue(this.strokeType);
    }

    @Override
    @Nullable
    public TextStroke getTextbox() {
        return this.textStroke;
    }

    @Override
    public int getType() {
        return 130401;
    }

    public int getUserId() {
        return this.userId;
    }

    /**
     * Returns the same object as getDisplacement, under the StrokeData name.
     */
    @Override
    public Offset getVector() {
        return getDisplacement();
    }

    public void setCurrentPageId(int currentPageId) {
        this.currentPageId = currentPageId;
    }

    public void setDisplacement(Offset displacement) {
        this.displacement = displacement;
    }

    public void setEraserPoints(List<StrokePoint> eraserPoints) {
        this.eraserPoints = eraserPoints;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
    }

    public void setPenPoints(List<StrokePoint> penPoints) {
        this.penPoints = penPoints;
    }

    public void setPenType(int penType) {
        this.penType = penType;
    }

    public void setRelatedStrokeIds(List<Long> relatedStrokeIds) {
        this.relatedStrokeIds = relatedStrokeIds;
    }

    public void setStrokeId(long strokeId) {
        this.strokeId = strokeId;
    }

    public void setStrokeType(int strokeType) {
        this.strokeType = strokeType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The lambda reads penPoints each time iterator() is called, so a later setPenPoints is seen
     * through the same Iterable.
     */
    @Override
    public Iterable<StrokePoint> toPenPointIterable() {
        return () -> penPoints.iterator();
    }

    @Override
    public String toString() {
        return "Stroke{strokeType=" + this.strokeType + "textStroke=" + this.textStroke + ", currentPageId=" + this.currentPageId + ", userId=" + this.userId + ", penType=" + this.penType + ", penColor=" + this.penColor + ", penPoints=" + this.penPoints + ", eraserPoints=" + this.eraserPoints + ", strokeId=" + this.strokeId + ", relatedStrokeIds=" + this.relatedStrokeIds + ", displacement=" + this.displacement + "}";
    }
}
