/*
 * Mutable holder for a media item's id, duration and npt, used as the parameter type of the replay
 * callback's onMediaInfo.
 */
package com.vallenix.zebra.live.engine;

public class MediaInfo {
    int id;
    int duration;
    int npt;

    /**
     * Leaves all three fields at 0 until the setters run.
     */
    public MediaInfo() {}

    public MediaInfo(int id, int duration, int npt) {
        this.id = id;
        this.duration = duration;
        this.npt = npt;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getNpt() {
        return npt;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNpt(int npt) {
        this.npt = npt;
    }
}
