/*
 * Holds one stage's time window, type and active and ring flags, and converts them to and from
 * StageProto. parse decodes a stream and passes the proto to fromProto; serialize builds the proto
 * with toProto, writes it and returns its encoded size. Through IStage it exposes the start and
 * end times and maps the proto type onto StageType.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.interfaces.IStage;
import com.vallenix.zebra.live.engine.interfaces.IStage.StageType;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto.StageProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class Stage implements IUserData, IStage {

    public boolean active;
    public long endTime;
    public boolean ring;
    public long startTime;
    public StageProto.Type type;
    /**
     * Neither fromProto nor toProto touches this list, so it keeps only what is set in memory and
     * appears only in toString.
     */
    List<WidgetConfig> widgetConfig = new ArrayList();

    public IUserData fromProto(StageProto stageProto) {
        this.startTime = stageProto.getStartTime();
        this.endTime = stageProto.getEndTime();
        this.active = stageProto.isActive();
        this.type = stageProto.getType();
        this.ring = stageProto.isRing();

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StageProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            // Malformed input gives null instead of a Stage.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        StageProto data = toProto();
        data.writeTo(output);
        return data.getSerializedSize();
    }

    public StageProto toProto() {
        StageProto.Builder builder = StageProto.newBuilder();

        builder.setStartTime(this.startTime);
        // type must be set before this call: a new Stage has a null type, and the protobuf builder
        // does not accept null.
        builder.setType(this.type);
        builder.setActive(this.active);
        builder.setEndTime(this.endTime);
        builder.setRing(this.ring);

        return builder.build();
    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    @Override
    public StageType getStageType() {
        // Maps by the proto enum's wire number, so this also needs type to be non-null.
        return StageType.fromValue(this.type.getNumber());
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String toString() {
        return "Stage{startTime=" + this.startTime + ", endTime=" + this.endTime + ", active=" + this.active + ", type=" + this.type + ", ring=" + this.ring + ", widgetConfig=" + this.widgetConfig + "}";
    }
}
