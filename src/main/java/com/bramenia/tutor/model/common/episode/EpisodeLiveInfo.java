/*
 * Holds the live-session record for one episode: presence and speaking figures, the student's
 * device type, and live start and end times. Episode only reads liveStartTime, treating a value
 * above zero as the start of live playback.
 */
package com.bramenia.tutor.model.common.episode;

import com.vallenix.tutor.common.model.BaseData;

/**
 * 现场课的录制视频信息
 */

public class EpisodeLiveInfo extends BaseData{

    public static enum DeviceType {
        MOBILE(1, "mobile"),
        PC(2, "pc");

        private final int num;
        private final String value;

        DeviceType(int num, String value) {
            this.num = num;
            this.value = value;
        }
    }

    private int id; // episodeId
    // 老师到教室的时间
    private int teacherPresent;
    private int studentPresent;
    private int teacherSpeakTime;
    private int studentSpeakTime;
    private DeviceType studentDeviceType;
    /**
     * Stays 0 until data sets it, which Episode.isLivePlayStart reads as not started.
     */
    private long liveStartTime;
    private long liveEndTime;

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public int getStudentPresent() {
        return studentPresent;
    }

    public int getTeacherPresent() {
        return teacherPresent;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }
}
