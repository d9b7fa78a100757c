/*
 * Models one lesson session parsed from data, with start and end times inherited from
 * TimeRangeData and many optional parts such as teacher, replay, materials, practice, homework and
 * display labels. Identity is by id, which replaces the parent's start-time equality whenever both
 * sides are Episodes. Derived reads combine fields: room opening checks the clock against
 * startTime minus a lead time together with the status, replay size picks the full or slim size
 * from replayInfo, and toLiveEpisode copies the live-related fields into a LiveEpisode. setTeam
 * also pushes the team into each following episode, whose subclass adds an open time when
 * converted.
 */
package com.bramenia.tutor.model.common.episode;

import androidx.annotation.Nullable;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.android.common.helper.GsonHelper;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.episode.homework.Homework;
import com.bramenia.tutor.model.common.lesson.Lesson;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.live.LiveEpisode;
import com.bramenia.tutor.model.common.live.ReplayInfo;
import com.bramenia.tutor.model.common.oneonone.EpisodeContent;
import com.bramenia.tutor.model.common.teacher.Teacher;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.EpisodeCategory;
import unnamed.EpisodeStatus;
import unnamed.TimeUtils;

/**
 * 一节课
 */

public class Episode extends TimeRangeData {

    /**
     * 1800000 ms is 30 minutes; this is the default unless data or setRoomCloseMsAfterEndBelling
     * replaces it, and toLiveEpisode passes the value on.
     */
    private static final long DEFAULT_ROOM_CLOSE_MS_AFTER_END_BELL = 1800000L;

    public int id;
    public String name;
    public Teacher teacher;
    public int ordinal;
    public String category;
    public EpisodeContent content;
    /**
     * Kept as the raw string; getStatus maps it to EpisodeStatus on each call.
     */
    private String status;
    public RecordLiveInfo recordLiveInfo; // 录制课的信息
    private EpisodeLiveInfo liveInfo;
    private int liveCategory;
    private RoomKey roomKey;
    private Team team;
    /**
     * Defaults to 0, in which case isRoomOpen only becomes true after startTime itself.
     */
    private long roomOpenMsBeforeStart;
    private long roomCloseMsAfterEndBelling = DEFAULT_ROOM_CLOSE_MS_AFTER_END_BELL;
    private ReplayInfo replayInfo;
    private boolean unread;
    /**
     * Gson fills this field from either "isSlimReplay" or "withoutVideo" when reading, and writes
     * it back under "isSlimReplay".
     */
    @SerializedName(value = "isSlimReplay", alternate = {"withoutVideo"})
    private boolean slimReplay;
    private int totalItemCount; // 串班下属课程的总数
    private boolean isSimple;
    private List<Lesson> lessons;

    private int lessonId;

    private boolean displayMaterials;
    private boolean needMaterial;
    private List<EpisodeMaterial> materials;
    private String materialToast;
    private String materialCell;

    private AnimationPractice studentAnimationPractice;
    private PreStudy studentPrestudy;
    private Homework studentHomework;
    private List<FollowingEpisode> followingConsequentEpisodes;
    private InClassExerciseEntrance inClassExerciseEntrance;

    private RolePlay studentRolePlay;

    private boolean withRolePlay;

    private boolean specialActivityLesson;

    private boolean withHomework;

    private boolean withAnimationPractice;

    private boolean replayReady;

    private List<DisplayLabel> displayLabels;

    /**
     * Two episodes are equal when their ids match, ignoring times; hashCode is likewise based on
     * id, so equal episodes with different start times hash the same.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Episode) {
            return id == ((Episode) obj).id;
        }
        // An object that is not an Episode falls back to TimeRangeData.equals, so a plain
        // TimeRangeData with the same startTime compares equal.
        return super.equals(obj);
    }

    public String followingConsequentEpisodesToJson() {
        // Each following episode is converted through FollowingEpisode.toLiveEpisode, so every
        // entry carries an openTime; with no following episodes the result is null rather than an
        // empty JSON array.
        if (!CollectionUtils.isCollectionEmpty(followingConsequentEpisodes)) {
            List<LiveEpisode> liveEpisodes = new ArrayList<>();
            for (FollowingEpisode episode : followingConsequentEpisodes) {
                liveEpisodes.add(episode.toLiveEpisode());
            }
            return GsonHelper.toJson(liveEpisodes);
        }
        return null;
    }

    /***  获取录屏课的 大小 */
    public long getReplaySize() {
        // Without replay info the size is 0; otherwise slim replays report the slim offline size
        // and all others report the full offline size cast to long.
        if (replayInfo == null) {
            return 0;
        }
        if (!isSlimReplay()) {
            return (long) replayInfo.getOfflineSize();
        }
        return replayInfo.getSlimOfflineSize();
    }

    /***  判断是否能进入教室  ***/
    public boolean isRoomOpen() {
        // The comparison is strict and uses the clock's units; for example, with
        // roomOpenMsBeforeStart of 600000 ms the room counts as open from just after ten minutes
        // before startTime, but only while the status is NEW.
        return (TimeUtils.now() > startTime - roomOpenMsBeforeStart) && getStatus() == EpisodeStatus.NEW;
    }

    public boolean isValid() {
        // An episode with no replay info counts as valid; with replay info it stays valid until
        // the replay is marked expired.
        return replayInfo == null || !replayInfo.getReplayExpired();
    }

    public EpisodeCategory getEpisodeCategory() {
        return EpisodeCategory.fromValue(category);
    }

    public List<FollowingEpisode> getFollowingConsequentEpisodes() {
        return followingConsequentEpisodes;
    }

    public InClassExerciseEntrance getInClassExerciseEntrance() {
        return inClassExerciseEntrance;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    @Nullable
    public Team getTeam() {
        return team;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    public ReplayInfo getReplayInfo() {
        return replayInfo;
    }

    public void setReplayInfo(ReplayInfo replayInfo) {
        this.replayInfo = replayInfo;
    }

    public EpisodeStatus getStatus() {
        return EpisodeStatus.fromValue(status);
    }

    public int getOrdinal() {
        // Negative ordinals are clamped, so -1 reads as 0 while the field keeps its stored value.
        return ordinal < 0 ? 0 : ordinal;
    }

    public void setTeam(Team team) {
        this.team = team;
        // Following episodes get the same Team reference, so their later toLiveEpisode output
        // carries it; call this after followingConsequentEpisodes is populated, or the loop has
        // nothing to update.
        if (!CollectionUtils.isCollectionEmpty(followingConsequentEpisodes)) {
            for (FollowingEpisode followingEpisode : followingConsequentEpisodes) {
                followingEpisode.setTeam(team);
            }
        }
    }

    public boolean isClassOver() {
        return getStatus().isFinished();
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isSlimReplay() {
        return slimReplay;
    }

    public int getSerialTotalItemCount() {
        return totalItemCount;
    }

    public boolean isSimple() {
        return isSimple;
    }

    public int getLessonId() {
        return lessonId;
    }

    public boolean isDisplayMaterials() {
        return displayMaterials;
    }

    public List<EpisodeMaterial> getMaterials() {
        return materials;
    }

    @Nullable
    public AnimationPractice getStudentAnimationPractice() {
        return studentAnimationPractice;
    }

    public Homework getStudentHomework() {
        return studentHomework;
    }

    @Nullable
    public PreStudy getStudentPrestudy() {
        return studentPrestudy;
    }

    /**
     * 转换为直播课程对象
     * @return 课程对象
     */
    public LiveEpisode toLiveEpisode() {
        // Only these fields are carried over, and object fields such as teacher, roomKey, team and
        // recordLiveInfo are shared references rather than copies; status, replay and materials
        // are not transferred.
        LiveEpisode liveEpisode = new LiveEpisode();
        liveEpisode.id = id;
        liveEpisode.startTime = startTime;
        liveEpisode.endTime = endTime;
        liveEpisode.name = name;
        liveEpisode.category = category;
        liveEpisode.teacher = teacher;
        liveEpisode.liveCategory = liveCategory;
        liveEpisode.roomKey = roomKey;
        liveEpisode.team = team;
        liveEpisode.lessonId = lessonId;
        liveEpisode.recordLiveInfo = recordLiveInfo;
        liveEpisode.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
        return liveEpisode;
    }

    /**
     * 是否是现场课直播开始的播放
     */
    public boolean isLivePlayStart() {
        // A liveStartTime above zero is taken as the sign that live playback started; missing live
        // info means false.
        return liveInfo != null && liveInfo.getLiveStartTime() > 0L;
    }

    public long getRoomOpenMsBeforeStart() {
        return roomOpenMsBeforeStart;
    }

    public boolean isWithRolePlay() {
        return withRolePlay;
    }

    @Nullable
    public RolePlay getStudentRolePlay() {
        return studentRolePlay;
    }

    public boolean isSpecialActivityLesson() {
        return specialActivityLesson;
    }

    public boolean isWithHomework() {
        return withHomework;
    }

    public boolean isWithAnimationPractice() {
        return withAnimationPractice;
    }

    public boolean isReplayDataReady() {
        return replayReady;
    }

    public void setSlimReplay(boolean slimReplay) {
        this.slimReplay = slimReplay;
    }

    public void setRoomKey(RoomKey roomKey) {
        this.roomKey = roomKey;
    }

    public void setRoomOpenMsBeforeStart(long roomOpenMsBeforeStart) {
        this.roomOpenMsBeforeStart = roomOpenMsBeforeStart;
    }

    public void setRoomCloseMsAfterEndBelling(long roomCloseMsAfterEndBelling) {
        this.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLiveCategory(int liveCategory) {
        this.liveCategory = liveCategory;
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public void setDisplayLabels(List<DisplayLabel> displayLabels) {
        this.displayLabels = displayLabels;
    }

    public static class RoomKey extends BaseData {
        public String signature;
        public int userType;
        public String tcpHost;
        public int tcpPort;
    }

    public static class InClassExerciseEntrance extends BaseData{
        private String url;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Converted episodes also get openTime set to startTime minus openMsBeforeStart; for example,
     * a start of 1000000 with 300000 gives 700000.
     */
    public static class FollowingEpisode extends Episode {
        private long openMsBeforeStart;
        private long closeMsAfterStart;

        @Override
        public LiveEpisode toLiveEpisode() {
            LiveEpisode episode = super.toLiveEpisode();
            episode.openTime = startTime - openMsBeforeStart;
            return episode;
        }
    }

    public static class EpisodeFee extends BaseData{
        public float paidFee;

        /**
         * The private constructor leaves instances to be created only from inside Episode or by
         * reflection, as Gson does when parsing.
         */
        private EpisodeFee() {}
    }
}
