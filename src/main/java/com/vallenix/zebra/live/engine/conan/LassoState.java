/*
 * Represents a lasso selection as stroke data and as a LassoStateProto message. It holds an
 * availability flag, a lasso id, a page id, the outline points and the ids of strokes it covers.
 * serialize and toBuilder write these fields, and fromProto reads them back, appending points and
 * ids to the existing lists. The StrokeData methods expose the same state: the lasso id serves as
 * the stroke id, the covered ids serve as related strokes, and the color comes from app resources.
 */
package com.vallenix.zebra.live.engine.conan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.data.stroke.textbox.TextStroke;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConanProto;
import unnamed.AppContextHolder;
import unnamed.EngineColors;
import unnamed.StrokeType;
import unnamed.StrokeData;
import com.google.protobuf.InvalidProtocolBufferException;
import unnamed.Shape;
import unnamed.LiveLog;
import unnamed.Offset;
import unnamed.StrokePoint;

/**
 * As a StrokeData it has no textbox, vector or shape, all of which return null, and its stroke
 * type is always LASSO.
 */
public class LassoState implements IUserData, StrokeData {
    private boolean available;
    private long lassoId;
    private int pageId;
    private List<StrokePoint> pointList = new ArrayList<>();
    private List<Long> strokeIdList = new ArrayList<>();

    public LassoState() {
    }

    @Override
    public IUserData parse(InputStream in) {
        try {
            return fromProto(ConanProto.LassoStateProto.parseFrom(in));
        } catch (InvalidProtocolBufferException e) {
            LiveLog.log(e.toString());
            return null;
        }
    }

    @Override
    public int serialize(OutputStream os) {
        // Goes through toBuilder so callers who need to change the message before building can
        // start from the same builder.
        ConanProto.LassoStateProto proto = toBuilder().build();
        proto.writeTo(os);
        return proto.getSerializedSize();
    }

    public ConanProto.LassoStateProto.Builder toBuilder() {
        ConanProto.LassoStateProto.Builder builder = ConanProto.LassoStateProto.newBuilder();
        builder.setAvailable(available);
        builder.setLassoId(lassoId);
        builder.setPageId(pageId);
        for (StrokePoint strokePoint : pointList) {
            // Each point is copied as x, y and width into a new PointProto, so width is always set
            // on the way out even though decoding treats it as optional.
            builder.addPoint(UserDatasProto.PointProto.newBuilder().setX(strokePoint.getX()).setY(strokePoint.getY()).setWidth(strokePoint.getWidth()).build());
        }
        for (Long id : strokeIdList) {
            builder.addStrokeId(id);
        }
        return builder;
    }

    public LassoState fromProto(ConanProto.LassoStateProto proto) {
        this.available = proto.getAvailable();
        this.lassoId = proto.getLassoId();
        this.pageId = proto.getPageId();
        for (UserDatasProto.PointProto pointProto : proto.getPointList()) {
            // points without a width fall back to 1
            this.pointList.add(new StrokePoint(pointProto.getX(), pointProto.getY(), pointProto.hasWidth() ? pointProto.getWidth() : 1.0f));
        }
        // Ids keep the proto's order and are appended after any already held.
        this.strokeIdList.addAll(proto.getStrokeIdList());
        return this;
    }

    @Override
    public int getColor() {
        // Resolved from the application context on each call rather than cached, so it follows the
        // current resource configuration.
        return ContextCompat.getColor(AppContextHolder.getContext(), EngineColors.conanlive_live_support_engine_color_lasso);
    }

    @Nullable
    @Override
    public TextStroke getTextbox() {
        return null;
    }

    @Override
    public Offset getVector() {
        return null;
    }

    @Override
    public int getType() {
        // A fixed -1 code, unlike the positive codes returned by the other message types in this
        // package.
        return -1;
    }

    public long getLassoId() {
        return this.lassoId;
    }

    public int getPageId() {
        return this.pageId;
    }

    public List<StrokePoint> getPointList() {
        return this.pointList;
    }

    @Override
    public long getStrokeId() {
        // The lasso id doubles as the stroke id, so code that addresses strokes by id reaches this
        // selection through its lassoId.
        return getLassoId();
    }

    public List<Long> getStrokeIdList() {
        return this.strokeIdList;
    }

    @Override
    public StrokeType getStrokeType() {
        return StrokeType.LASSO;
    }

    public boolean isAvailable() {
        return this.available;
    }

    @Override
    public Iterable<StrokePoint> toPenPointIterable() {
        // Each iterator is taken from pointList at the moment it is requested, so points added
        // later are seen by later iterations.
        return new Iterable<StrokePoint>() {
            @Override
            public Iterator<StrokePoint> iterator() {
                return LassoState.this.pointList.iterator();
            }
        };
    }

    @Nullable
    @Override
    public Shape getShape() {
        return null;
    }

    @Override
    public List<Long> getRelatedStrokeIds() {
        // The strokes covered by the lasso are reported as its related strokes, returning the same
        // live list object.
        return getStrokeIdList();
    }

    @Override
    public String toString() {
        return "LassoState{available=" + this.available + ", lassoId=" + this.lassoId + ", pageId=" + this.pageId + ", pointList=" + this.pointList + ", strokeIdList=" + this.strokeIdList + '}';
    }
}
