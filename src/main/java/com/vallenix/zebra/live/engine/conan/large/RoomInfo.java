/*
 * Aggregates the full state of a large room (teacher, membership, stage, keynote, pages, widgets,
 * playback, timing, bans and microphone state) and converts it to and from RoomInfoProto.
 * fromProto builds a fresh child object for each sub-message that is present and lets that child
 * decode itself, and toProto does the reverse, emitting only non-null children. The two widget
 * lists are created in the constructor and appended to on decode, so decoding again into the same
 * instance accumulates entries. Helpers read and change the teacher's camera and video flags
 * through the shared teacher user entry, and look up or patch widgets by key.
 */
package com.vallenix.zebra.live.engine.conan.large;

import com.vallenix.live.proto.userdata.root.UserDatasProto;
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData;
import com.vallenix.zebra.live.engine.conan.AllBanState;
import com.vallenix.zebra.live.engine.conan.KeynoteInfo;
import com.vallenix.zebra.live.engine.conan.PageGroupState;
import com.vallenix.zebra.live.engine.conan.PageState;
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState;
import com.vallenix.zebra.live.engine.conan.RoomOnMicState;
import com.vallenix.zebra.live.engine.conan.StageInfo;
import com.vallenix.zebra.live.engine.conan.UserEntry;
import com.vallenix.zebra.live.engine.conan.common.PlayingState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig;
import com.vallenix.zebra.live.engine.conan.widget.WidgetState;
import com.vallenix.zebra.live.engine.conan.widget.WidgetKey;
import com.vallenix.zebra.live.engine.interfaces.IMemberShip;
import com.vallenix.zebra.live.engine.interfaces.IRoomInfo;
import com.vallenix.zebra.live.engine.interfaces.IStageInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.IPlayingState;
import unnamed.KeynoteWidgetStateData;
import unnamed.LargeRoomProto;
import com.google.protobuf.InvalidProtocolBufferException;

public class RoomInfo implements IUserData, IRoomInfo {
    /**
     * Teacher details; while this or its user entry is null, the teacher camera and video getters
     * return false and the matching setters do nothing.
     */
    public TeacherInfo teacherInfoproto;
    public Membership membership;
    public StageInfo stageInfo;
    public KeynoteInfo keynoteInfo;
    public PageState pageState;

    public PageGroupState pageGroupState;
    /**
     * Both widget lists start empty rather than null; toProto and updateGlobalWidgetState iterate
     * them without a null check, so they must stay non-null.
     */
    public List<WidgetState> globalWidgetState;
    public List<WidgetConfig> globalWidgetConfig;
    public PlayingState playingState;
    public long startTime;
    public long endTime;

    public AllBanState allBanState;
    public RoomApplyMicState roomApplyMicState;
    public RoomOnMicState roomOnMicState;

    public RoomInfo() {
        globalWidgetState = new ArrayList<>();
        globalWidgetConfig = new ArrayList<>();
    }

    /**
     * Decodes in place and returns this. Absent sub-messages leave the matching field untouched,
     * so a value set earlier survives, while present ones replace it with a newly decoded object.
     */
    public IUserData fromProto(LargeRoomProto.RoomInfoProto proto) {
        if (proto.hasTeacherInfo()) {
            teacherInfoproto = new TeacherInfo();
            teacherInfoproto.fromProto(proto.getTeacherInfo());
        }
        if (proto.hasMembership()) {
            membership = new Membership();
            membership.fromProto(proto.getMembership());
        }
        if (proto.hasStageInfo()) {
            stageInfo = new StageInfo();
            stageInfo.fromProto(proto.getStageInfo());
        }
        if (proto.hasKeynoteInfo()) {
            keynoteInfo = new KeynoteInfo();
            keynoteInfo.fromProto(proto.getKeynoteInfo());
        }
        if (proto.hasPageState()) {
            pageState = new PageState();
            pageState.fromProto(proto.getPageState());
        }
        if (proto.hasPageGroupState()) {
            pageGroupState = new PageGroupState();
            pageGroupState.fromProto(proto.getPageGroupState());
        }
        // Entries are appended, not replaced: decoding a message with 2 widget states into a fresh
        // instance gives 2 entries, but decoding the same message again into that instance gives
        // 4.
        for (UserDatasProto.WidgetStateProto itemProto : proto.getGlobalWidgetStateList()) {
            WidgetState item = new WidgetState();
            item.fromProto(itemProto);
            globalWidgetState.add(item);
        }
        for (UserDatasProto.WidgetConfigProto itemProto : proto.getGlobalWidgetConfigList()) {
            WidgetConfig item = new WidgetConfig();
            item.fromProto(itemProto);
            globalWidgetConfig.add(item);
        }
        if (proto.hasPlayingState()) {
            playingState = new PlayingState();
            playingState.fromProto(proto.getPlayingState());
        }
        // These scalars are assigned on every call; when unset in the message they read as the
        // protobuf default of 0.
        startTime = proto.getStartTime();
        endTime = proto.getEndTime();
        if (proto.hasAllBanState()) {
            allBanState = new AllBanState();
            allBanState.fromProto(proto.getAllBanState());
        }
        if (proto.hasRoomOnMicState()) {
            roomOnMicState = new RoomOnMicState();
            roomOnMicState.fromProto(proto.getRoomOnMicState());
        }
        if (proto.hasRoomApplyMicState()) {
            roomApplyMicState = new RoomApplyMicState();
            roomApplyMicState.fromProto(proto.getRoomApplyMicState());
        }
        return this;
    }

    /**
     * Scans the widget states in list order and parses the first one recognised as a keynote
     * widget; returns null when the list is null or holds no such widget.
     */
    public KeynoteWidgetStateData getKeynoteWidgetState() {
        if (globalWidgetState == null) {
            return null;
        }
        for (WidgetState widgetState : globalWidgetState) {
            if (KeynoteWidgetStateData.Companion.isKeynoteWidget(widgetState)) {
                return KeynoteWidgetStateData.Companion.parse(widgetState);
            }
        }
        return null;
    }

    /**
     * False whenever the teacher or the teacher's user entry is missing, so a false result does
     * not distinguish "off" from "no teacher data".
     */
    public boolean getTeacherCameraAvailable() {
        if (teacherInfoproto != null && teacherInfoproto.userInfo != null) {
            return teacherInfoproto.userInfo.isCameraAvailable();
        }
        return false;
    }

    public boolean getTeacherVideoSending() {
        if (teacherInfoproto != null && teacherInfoproto.userInfo != null) {
            return teacherInfoproto.userInfo.isVideoSending();
        }
        return false;
    }

    @Override
    public IUserData parse(InputStream inputStream) {
        try {
            return fromProto(LargeRoomProto.RoomInfoProto.parseFrom(inputStream));
        } catch (InvalidProtocolBufferException ex) {
            // Parsing fails before fromProto runs, so a malformed stream leaves every field as it
            // was and returns null.
            return null;
        }
    }

    @Override
    public int serialize(OutputStream outputStream) {
        LargeRoomProto.RoomInfoProto proto = toProto();
        proto.writeTo(outputStream);
        return proto.getSerializedSize();
    }

    /**
     * Only a Membership instance is stored; any other IMemberShip implementation is ignored
     * without notice, and the previous value stays in place.
     */
    @Override
    public void setMembership(IMemberShip iMemberShip) {
        if (iMemberShip instanceof Membership) {
            membership = (Membership) iMemberShip;
        }
    }

    /**
     * Casts without checking, so an IPlayingState that is not a PlayingState throws
     * ClassCastException; null passes the cast and is stored.
     */
    @Override
    public void setPlayingState(IPlayingState iPlayingState) {
        playingState = (PlayingState) iPlayingState;
    }

    /**
     * Writes straight into the teacher's user entry; when the teacher or that entry is absent, the
     * flag is not stored anywhere and the call has no effect.
     */
    public void setTeacherCameraAvailable(boolean teacherCameraAvailable) {
        if (teacherInfoproto != null && teacherInfoproto.userInfo != null) {
            teacherInfoproto.userInfo.setCameraAvailable(teacherCameraAvailable);
        }
    }

    public void setTeacherVideoSending(boolean teacherVideoSending) {
        if (teacherInfoproto != null && teacherInfoproto.userInfo != null) {
            teacherInfoproto.userInfo.setVideoSending(teacherVideoSending);
        }
    }

    /**
     * Builds a new message from the current fields on each call; null children are skipped and so
     * are absent from the output, and widgets are added in list order through their builders.
     */
    public LargeRoomProto.RoomInfoProto toProto() {
        LargeRoomProto.RoomInfoProto.Builder builder = LargeRoomProto.RoomInfoProto.newBuilder();
        if (teacherInfoproto != null) {
            builder.setTeacherInfo(teacherInfoproto.toProto());
        }
        if (membership != null) {
            builder.setMembership(membership.toProto());
        }
        if (stageInfo != null) {
            builder.setStageInfo(stageInfo.toProto());
        }
        if (keynoteInfo != null) {
            builder.setKeynoteInfo(keynoteInfo.toProto());
        }
        if (pageState != null) {
            builder.setPageState(pageState.toProto());
        }
        if (pageGroupState != null) {
            builder.setPageGroupState(pageGroupState.toProto());
        }
        for (WidgetState state : globalWidgetState) {
            builder.addGlobalWidgetState(state.toBuilder());
        }
        for (WidgetConfig config : globalWidgetConfig) {
            builder.addGlobalWidgetConfig(config.toBuilder());
        }
        if (playingState != null) {
            builder.setPlayingState(playingState.toProto());
        }
        builder.setStartTime(startTime);
        builder.setEndTime(endTime);
        if (allBanState != null) {
            builder.setAllBanState(allBanState.toProto());
        }
        if (roomApplyMicState != null) {
            builder.setRoomApplyMicState(roomApplyMicState.toProto());
        }
        if (roomOnMicState != null) {
            builder.setRoomOnMicState(roomOnMicState.toProto());
        }
        return builder.build();
    }

    /**
     * Merges the update into the first stored widget whose key equals the incoming key, then
     * stops. Example: with widgets keyed A and B, an update keyed B changes only B, while an
     * update keyed C changes nothing and is not added. Null input is ignored.
     */
    @Override
    public void updateGlobalWidgetState(WidgetState widgetState) {
        if (widgetState == null) {
            return;
        }
        for (WidgetState state : globalWidgetState) {
            WidgetKey keyWidgetKey = widgetState.getWidgetKey();
            if (state.getWidgetKey().equals(keyWidgetKey)) {
                state.updateWidgetState(widgetState);
                break;
            }
        }
    }

    /**
     * Typed overloads of the interface setters; they store the argument as given, null included,
     * without the type check or cast the interface versions perform.
     */
    public void setPlayingState(PlayingState playingState) {
        this.playingState = playingState;
    }

    public void setMembership(Membership membership) {
        this.membership = membership;
    }

    public AllBanState getAllBanState() {
        return allBanState;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public List<WidgetConfig> getGlobalWidgetConfig() {
        // Returns the live list, so changes made by the caller alter this room's state and what
        // toProto emits.
        return globalWidgetConfig;
    }

    public List<WidgetState> getGlobalWidgetState() {
        return globalWidgetState;
    }

    @Override
    public KeynoteInfo getKeynoteInfo() {
        return keynoteInfo;
    }

    @Override
    public IMemberShip getMembership() {
        return membership;
    }

    public PageGroupState getPageGroupState() {
        return pageGroupState;
    }

    @Override
    public PageState getPageState() {
        return pageState;
    }

    @Override
    public IPlayingState getPlayingState() {
        return playingState;
    }

    public RoomApplyMicState getRoomApplyMicState() {
        return roomApplyMicState;
    }

    public RoomOnMicState getRoomOnMicState() {
        return roomOnMicState;
    }

    @Override
    public IStageInfo getStageInfo() {
        return stageInfo;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    public TeacherInfo getTeacherInfoproto() {
        return teacherInfoproto;
    }

    @Override
    public int getType() {
        // Fixed type code for this message, distinct from every other code returned in this
        // package.
        return 130600;
    }

    public void setAllBanState(AllBanState allBanState) {
        this.allBanState = allBanState;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here;
     * passing null makes toProto and updateGlobalWidgetState throw.
     */
    public void setGlobalWidgetConfig(List<WidgetConfig> globalWidgetConfig) {
        this.globalWidgetConfig = globalWidgetConfig;
    }

    public void setGlobalWidgetState(List<WidgetState> globalWidgetState) {
        this.globalWidgetState = globalWidgetState;
    }

    public void setKeynoteInfo(KeynoteInfo keynoteInfo) {
        this.keynoteInfo = keynoteInfo;
    }

    public void setPageGroupState(PageGroupState pageGroupState) {
        this.pageGroupState = pageGroupState;
    }

    @Override
    public void setPageState(PageState pageState) {
        this.pageState = pageState;
    }

    public void setRoomApplyMicState(RoomApplyMicState roomApplyMicState) {
        this.roomApplyMicState = roomApplyMicState;
    }

    public void setRoomOnMicState(RoomOnMicState roomOnMicState) {
        this.roomOnMicState = roomOnMicState;
    }

    public void setStageInfo(StageInfo stageInfo) {
        this.stageInfo = stageInfo;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTeacherInfoproto(TeacherInfo teacherInfoproto) {
        this.teacherInfoproto = teacherInfoproto;
    }

    /**
     * Relies on each child's own toString; null children print as "null".
     */
    @Override
    public String toString() {
        return "RoomInfo{" +
                "teacherInfoproto=" + teacherInfoproto +
                ", membership=" + membership +
                ", stageInfo=" + stageInfo +
                ", keynoteInfo=" + keynoteInfo +
                ", pageState=" + pageState +
                ", pageGroupState=" + pageGroupState +
                ", globalWidgetState=" + globalWidgetState +
                ", globalWidgetConfig=" + globalWidgetConfig +
                ", playingState=" + playingState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", allBanState=" + allBanState +
                ", roomApplyMicState=" + roomApplyMicState +
                ", roomOnMicState=" + roomOnMicState +
                '}';
    }
}
