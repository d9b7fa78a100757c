/*
 * Holds one audio track's type, group id, user id and ssrc, fixed at construction because the
 * class has no setters.
 */
package com.vallenix.engine.sdk.api;

/**
 * 音轨信息
 */
public class AudioTrackInfo {
    private int type;
    private int groupId;
    private int userId;
    private long ssrc;

    /**
     * Stores the four values as given, with no checks, so any int is accepted as the track type.
     */
    public AudioTrackInfo(int type, int groupId, int userId, long ssrc) {
        this.type = type;
        this.groupId = groupId;
        this.userId = userId;
        this.ssrc = ssrc;
    }

    /**
     * @see EngineConstData#AUDIO_TRACK_TYPE_DEFAULT
     * @see EngineConstData#AUDIO_TRACK_TYPE_COMMUNICATION
     * @see EngineConstData#AUDIO_TRACK_TYPE_GROUP
     * @see EngineConstData#AUDIO_TRACK_TYPE_MENTOR_QA
     */
    public int getTrackType() {
        return type;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getUserId() {
        return userId;
    }
}
