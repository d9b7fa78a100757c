/*
 * Describes one live episode: its ids, timing values and category, plus an optional team, teacher,
 * recording info and room key. The accessors turn absent optional parts into defaults rather than
 * failing. Equality depends only on the id.
 */
package com.bramenia.tutor.model.enterroom;

import com.bramenia.tutor.model.common.lesson.Team;
import com.vallenix.tutor.enterroomkeypath.RoomKey;

import org.jetbrains.annotations.Nullable;

public class LiveEpisode {
    public int id;
    @Nullable
    public String name;
    public long startTime;
    public long openTime;
    public long endTime;
    public long roomCloseMsAfterEndBelling;

    public int liveCategory;

    @Nullable
    public Team team;

    /**
     * 班次对应的老师，可能为 null
     */
    @Nullable
    public Teacher teacher;
    @Nullable
    public RecordLiveInfo recordLiveInfo;

    public int getId() {
        return this.id;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    /**
     * 0 stands for no team.
     */
    public int getTeamId() {
        return team == null ? 0 : team.getId();
    }

    public int getLessonId() {
        return this.lessonId;
    }

    public boolean isStudentDownload() {
        // False when there is no recording info.
        return recordLiveInfo != null && recordLiveInfo.isStudentDownload();
    }

    public long getRoomCloseMsAfterEndBelling() {
        return this.roomCloseMsAfterEndBelling;
    }

    @Nullable
    public Team getTeam() {
        return this.team;
    }

    public int lessonId;

    @Nullable
    public String category;
    @Nullable
    public RoomKey roomKey;

    @Override
    public boolean equals(Object obj) {
        // Two episodes with the same id are equal whatever their other fields hold. Any other type
        // falls back to Object identity and so is never equal.
        if (obj instanceof LiveEpisode) {
            return this.id == ((LiveEpisode) obj).id;
        }
        return super.equals(obj);
    }

}
