/*
 * Holds one agenda entry, either an episodic class or a jam-type activity, as filled from JSON by
 * Gson. The type, phase, category, jam mode and homework status are kept as raw strings and
 * converted to enums on every getter call. The phase checks (canEnterExam, isClassOver,
 * isEpisodeRoomOpened, isRoomOpen) read the same phase string as an EpisodePhase or a JamPhase,
 * depending on the activity type. compareTo orders items by ascending start time, and
 * toLiveEpisode copies the schedule and room fields into a LiveEpisode. Setters let callers
 * overlay state decided on the client, such as read labels, offline cache, download selection and
 * display flags.
 */
package com.bramenia.tutor.model.common.episode.agenda;

import androidx.annotation.NonNull;

import com.vallenix.tutor.common.model.BaseData;
import com.google.gson.annotations.SerializedName;
import com.bramenia.tutor.model.common.DisplayLabel;
import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.episode.RecordLiveInfo;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.live.LiveEpisode;
import com.bramenia.tutor.model.common.offlinecache.OfflineCache;
import com.bramenia.tutor.model.common.teacher.Teacher;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityType;
import unnamed.Checks;
import unnamed.EpisodeCategory;
import unnamed.EpisodePhase;
import unnamed.HomeworkStatus;
import unnamed.JamMode;
import unnamed.JamPhase;
import unnamed.DownloadState;

public class AgendaListItem extends BaseData implements Comparable<AgendaListItem> {
    private static final long serialVersionUID = -1949222965084543928L;

    private long startTime;
    private long endTime;
    private String title;
    /**
     * Raw activity type string; getType parses it on each call, and every phase check begins with
     * that parse.
     */
    private String type;
    private String subtitle;
    private String category;
    private int lessonId;
    private int liveCategory;
    private Episode.RoomKey roomKey;
    private boolean withHomework;
    private boolean showFinishedStatus;
    private String myHomeworkStatus;
    private Team team;
    /**
     * The same string is read as an EpisodePhase for episodic types and as a JamPhase for jam
     * types, so a value only has meaning together with the type.
     */
    private String phase;

    private RecordLiveInfo recordLiveInfo;
    private int id;
    private int teacherId;
    private Teacher teacher;
    /**
     * Defaults to 30 minutes (1,800,000 ms) unless the JSON supplies a value; it is handed on
     * unchanged by toLiveEpisode.
     */
    private long roomCloseMsAfterEndBelling = TimeUnit.MINUTES.toMillis(30);
    /**
     * Subtracted from startTime in getRoomOpenTime; for example, 600,000 gives a room that opens
     * ten minutes before the start.
     */
    private long openMsBeforeStart;
    private long closeMsAfterStart;
    private boolean replayReady;

    /**
     * The JSON key is "agendaLabels", not the field name.
     */
    @SerializedName("agendaLabels")
    private List<FilterLabel> filterLabels;
    private List<DisplayLabel> displayLabels;
    private OfflineCache offlineCache;
    private boolean selectedForDownload;

    private boolean showEnterRoomEntrance;

    private int ordinal;

    /**
     * Filled only through setLabels; while it is null, hasRead and hasTakenExam both return false.
     */
    private List<LabelType> labels;

    private String jamMode;
    private boolean jamParticipated;
    private boolean userJamReportCreated;
    private String jamReportProtoEntry;
    private String jamDetailProtoEntry;


    /**
     * 考试是否可以进入
     */
    public boolean canEnterExam() {
        if (getType() == ActivityType.JAM) {
            if (isJamOngoingOrOpened()) {
                // Inside the ongoing-or-opened window, an OPENED jam admits any user, while an
                // ONGOING jam admits only a user with jamParticipated set; for example, ONGOING
                // with jamParticipated false gives false.
                JamPhase jamPhase = JamPhase.fromValue(getPhase());
                return jamPhase == JamPhase.OPENED || (jamPhase == JamPhase.ONGOING && jamParticipated);
            }
            return false;
        }
        return false;
    }

    public boolean isClassOver() {
        // Episodic types count as over when COMPLETED or FAILED. Jam types count as over only when
        // COMPLETED.
        if (getType().isEpisodic()) {
            EpisodePhase episodePhase = EpisodePhase.fromValue(phase);
            return episodePhase == EpisodePhase.COMPLETED || episodePhase == EpisodePhase.FAILED;
        } else if (getType() == ActivityType.JAM) {
            return JamPhase.fromValue(phase) == JamPhase.COMPLETED;
        } else {
            // If the check call returns, control falls through, and an unknown type is reported as
            // over (true).
            Checks.check(false, "Unknown agenda type");
        }
        return true;
    }

    public boolean isEpisodeRoomOpened() {
        return getType().isEpisodic() && EpisodePhase.fromValue(phase) == EpisodePhase.ROOM_OPENED;
    }

    /**
     * 考试进行中
     */
    public boolean isExamOngoing() {
        return getType() == ActivityType.JAM && JamPhase.fromValue(getPhase())
                == JamPhase.ONGOING;
    }

    public boolean isJamOngoingOrOpened() {
        return getType() == ActivityType.JAM &&
                ((JamPhase.fromValue(phase) == JamPhase.ONGOING) ||
                        (JamPhase.fromValue(phase) == JamPhase.OPENED));
    }

    /**
     * Builds the live-episode view: the title becomes name, and openTime is the derived room open
     * time. Homework, label, jam and download fields are not carried over.
     */
    public LiveEpisode toLiveEpisode() {
        LiveEpisode episode = new LiveEpisode();
        episode.id = id;
        episode.startTime = startTime;
        episode.endTime = endTime;
        episode.openTime = getRoomOpenTime();
        episode.name = title;
        episode.category = category;
        episode.teacher = teacher;
        episode.liveCategory = liveCategory;
        episode.roomKey = roomKey;
        episode.team = team;
        episode.lessonId = lessonId;
        episode.recordLiveInfo = recordLiveInfo;
        episode.roomCloseMsAfterEndBelling = roomCloseMsAfterEndBelling;
        return episode;
    }

    @Override
    public int compareTo(AgendaListItem another) {
        // Branching instead of returning a cast difference keeps the sign correct for any two long
        // start times. Equal start times compare as 0.
        if (this.startTime > another.startTime) {
            return 1;
        } else if (this.startTime < another.startTime) {
            return -1;
        }
        return 0;
    }

    public EpisodeCategory getCategory() {
        return EpisodeCategory.fromValue(category);
    }

    public String getCategoryString() {
        return category;
    }

    public long getCloseMinAfterStart() {
        // toMinutes truncates, so 90,000 ms gives 1, not 2.
        return TimeUnit.MILLISECONDS.toMinutes(closeMsAfterStart);
    }

    public List<DisplayLabel> getDisplayLabels() {
        return displayLabels;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<FilterLabel> getFilterLabels() {
        return filterLabels;
    }

    public int getId() {
        return id;
    }

    public String getJamDetailProtoEntry() {
        return jamDetailProtoEntry;
    }

    public JamMode getJamMode() {
        return JamMode.fromValue(jamMode);
    }

    public String getJamReportProtoEntry() {
        return jamReportProtoEntry;
    }

    public int getLessonId() {
        return lessonId;
    }

    public int getLiveCategory() {
        return liveCategory;
    }

    @NonNull
    public HomeworkStatus getMyHomeworkStatus() {
        return HomeworkStatus.fromValue(myHomeworkStatus);
    }

    public OfflineCache getOfflineCache() {
        return offlineCache;
    }

    public long getOpenMinBeforeStart() {
        return TimeUnit.MILLISECONDS.toMinutes(openMsBeforeStart);
    }

    public long getOpenMsBeforeStart() {
        return openMsBeforeStart;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public String getPhase() {
        return phase;
    }

    public boolean getReplayReady() {
        return replayReady;
    }

    public long getRoomOpenTime() {
        // Example: startTime 1,000,000 and openMsBeforeStart 300,000 give an open time of 700,000.
        return getStartTime() - openMsBeforeStart;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Teacher getTeacher() {
        return teacher;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTitle() {
        return title;
    }

    public ActivityType getType() {
        return ActivityType.fromValue(type);
    }

    public String getTypeString() {
        return type;
    }

    public boolean hasRead() {
        // Null-safe: an unset label list means not read.
        return this.labels != null && this.labels.contains(LabelType.READ);
    }

    public boolean hasTakenExam() {
        return this.labels != null && this.labels.contains(LabelType.READ_JAM);
    }

    public boolean isDownloadable() {
        // Needs a ready replay, plus either no offline cache record or a cache in the INVALID
        // state. For example, replayReady true with a null cache gives true, while any cache state
        // other than INVALID gives false.
        return getReplayReady() && (offlineCache == null || offlineCache.getState() == DownloadState.INVALID);
    }

    public boolean isRoomOpen() {
        // True when either the episodic room-opened check or the jam ongoing-or-opened check
        // passes.
        return isEpisodeRoomOpened() || isJamOngoingOrOpened();
    }

    public boolean isSelectedForDownload() {
        return selectedForDownload;
    }

    public boolean isShowEnterRoomEntrance() {
        return showEnterRoomEntrance;
    }

    public boolean isShowFinishedStatus() {
        return showFinishedStatus;
    }

    public boolean isUserJamReportCreated() {
        return userJamReportCreated;
    }

    public boolean isWithHomework() {
        return withHomework;
    }

    public void setLabels(List<LabelType> labels) {
        this.labels = labels;
    }

    public void setMyHomeworkStatus(String myHomeworkStatus) {
        this.myHomeworkStatus = myHomeworkStatus;
    }

    public void setOfflineCache(OfflineCache offlineCache) {
        this.offlineCache = offlineCache;
    }

    public void setReplayReady(boolean replayReady) {
        this.replayReady = replayReady;
    }

    public void setSelectedForDownload(boolean selectedForDownload) {
        this.selectedForDownload = selectedForDownload;
    }

    public void setShowEnterRoomEntrance(boolean showEnterRoomEntrance) {
        this.showEnterRoomEntrance = showEnterRoomEntrance;
    }

    public void setShowFinishedStatus(boolean showFinishedStatus) {
        this.showFinishedStatus = showFinishedStatus;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setUserJamReportCreated(boolean userJamReportCreated) {
        this.userJamReportCreated = userJamReportCreated;
    }

    public void setWithHomework(boolean withHomework) {
        this.withHomework = withHomework;
    }
}
