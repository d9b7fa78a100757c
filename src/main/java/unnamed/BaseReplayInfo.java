/*
 * Exposes the three values through getters only. Nothing in the class assigns them, so each stays
 * 0 until it is filled from outside.
 */
package unnamed;

/**
 * The common part of a replay's meta (liveReplayInfo): the live room it records, its length in ms
 * and the version of its data, which tells a stored copy from a newer one.
 */
public class BaseReplayInfo {
    private int roomId;
    private long duration;
    private int dataVersion;

    public int getRoomId() {
        return roomId;
    }

    public long getDuration() {
        return duration;
    }

    public int getDataVersion() {
        return dataVersion;
    }
}
