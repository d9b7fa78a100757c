/*
 * A plain mutable holder with public fields and no behavior; unlike the models around it, it does
 * not extend BaseData, and every field starts at 0 or null until the converting code fills it.
 */
package com.bramenia.tutor.model.common.live;

import com.bramenia.tutor.model.common.episode.Episode;
import com.bramenia.tutor.model.common.episode.RecordLiveInfo;
import com.bramenia.tutor.model.common.lesson.Team;
import com.bramenia.tutor.model.common.teacher.Teacher;

/** The fields a live room needs of an episode or agenda item (see their toLiveEpisode). */
public class LiveEpisode {
    public int id;
    public String name;
    public long startTime;
    public long openTime;
    public long endTime;
    public long roomCloseMsAfterEndBelling;
    public String category;
    public int liveCategory;
    public Episode.RoomKey roomKey;
    public Team team;
    public Teacher teacher;
    public int lessonId;
    public RecordLiveInfo recordLiveInfo;
}
