/*
 * Keeps an ordered list of Stage objects together with the current and active stage indexes, and
 * converts them to and from StageInfoProto, passing each stage through Stage.fromProto and
 * Stage.toProto. activeStage and updateStage move the active mark. Each clears the active flag of
 * the stage at activeStageIndex, sets it on the requested stage and stores the new index. parse
 * and serialize wrap the proto conversion for IUserData streams.
 */
package com.vallenix.zebra.live.engine.conan;

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.interfaces.IStage;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ConanProto.StageInfoProto;
import unnamed.ConanProto.StageProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class StageInfo implements IUserData, IStageInfo {

    public int activeStageIndex;
    public int currentStageIndex;
    public long currentTime;
    public List<Stage> stages = new ArrayList();

    /**
     * Returns the stage at the requested index and makes it the active one. An index outside
     * 0..size-1 gives null and changes nothing; the index that is already active returns that
     * stage untouched. Example: with three stages and activeStageIndex 0, a request for 2 clears
     * stage 0's flag, sets stage 2's, stores 2 and returns stage 2.
     */
    @Override
    public Stage activeStage(ActiveStage activeStage) {
        Stage stage = null;

        int activeIndex = activeStage.getStageIndex();
        if (activeIndex >= 0 && activeIndex < stages.size()) {
            if (activeIndex == this.activeStageIndex) {
                stage = this.stages.get(this.activeStageIndex);
            }
            else {
                // The old active stage is fetched before activeStageIndex is overwritten, so its
                // flag can still be cleared.
                Stage prevStage = this.stages.get(this.activeStageIndex);
                Stage curStage = this.stages.get(activeIndex);
                prevStage.active = false;
                curStage.active = true;
                this.activeStageIndex = activeIndex;
                stage = curStage;
            }
        }

        return stage;
    }

    public IUserData fromProto(StageInfoProto stageInfoProto) {
        this.currentStageIndex = stageInfoProto.getCurrentStageIndex();
        this.activeStageIndex = stageInfoProto.getActiveStageIndex();
        this.currentTime = stageInfoProto.getCurrentTime();

        // Stages are appended to the existing list, so a second fromProto on the same instance
        // adds to it instead of replacing it.
        for (StageProto stageProto : stageInfoProto.getStagesList()) {
            Stage stage = new Stage();
            stage.fromProto(stageProto);
            this.stages.add(stage);
        }

        return this;
    }

    @Override
    public IUserData parse(InputStream stream) {
        try {
            return fromProto(StageInfoProto.parseFrom(stream));
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
    }

    @Override
    public int serialize(OutputStream output) {
        StageInfoProto proto = toProto();
        proto.writeTo(output);
        return proto.getSerializedSize();
    }

    public StageInfoProto toProto() {
        StageInfoProto.Builder builder = StageInfoProto.newBuilder();

        builder.setCurrentStageIndex(this.currentStageIndex);
        builder.setActiveStageIndex(this.activeStageIndex);
        builder.setCurrentTime(this.currentTime);

        for (Stage stage : this.stages) {
            builder.addStages(stage.toProto());
        }

        return builder.build();
    }

    /**
     * Makes the same switch as activeStage, but takes the target from
     * updateStage.currentStageIndex. Only activeStageIndex changes; this.currentStageIndex keeps
     * its old value.
     */
    @Override
    public Stage updateStage(UpdateStage updateStage) {
        Stage stage = null;

        int targetIndex = updateStage.currentStageIndex;
        if (targetIndex >= 0 && targetIndex < stages.size()) {
            if (targetIndex == this.activeStageIndex) {
                stage = this.stages.get(this.activeStageIndex);
            }
            else {
                Stage prevStage = this.stages.get(this.activeStageIndex);
                Stage curStage = this.stages.get(targetIndex);
                prevStage.active = false;
                curStage.active = true;
                this.activeStageIndex = targetIndex;
                stage = curStage;
            }
        }

        return stage;
    }

    @Override
    public int getActiveStageIndex() {
        return this.activeStageIndex;
    }

    @Override
    public List<? extends IStage> getStageList() {
        return this.stages;
    }

    @Override
    public int getType() {
        return 130100;
    }

    @Override
    public String toString() {
        return "StageInfo{stages=" + this.stages + ", currentStageIndex=" + this.currentStageIndex + ", activeStageIndex=" + this.activeStageIndex + ", currentTime=" + this.currentTime + "}";
    }
}
