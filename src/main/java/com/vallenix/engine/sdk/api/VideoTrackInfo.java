/*
 * Holds the fixed description of one video track: its type, group, user and three ssrc numbers,
 * all set once in the constructor, with getters for type, group and user.
 */
package com.vallenix.engine.sdk.api;

public class VideoTrackInfo {
    private int groupId;
    private int userId;
    private int type;
    private long ssrc;
    private long ssrcFec;
    private long ssrcNack;

    /**
     * The first argument is type, then groupId and userId. Both ids are plain ints, so swapping
     * them still compiles.
     */
    public VideoTrackInfo(int type, int groupId, int userId, long ssrc,
                          long ssrcFec, long ssrcNack) {
        this.groupId = groupId;
        this.userId = userId;
        this.type = type;
        this.ssrc = ssrc;
        this.ssrcFec = ssrcFec;
        this.ssrcNack = ssrcNack;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getTrackType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }
}
