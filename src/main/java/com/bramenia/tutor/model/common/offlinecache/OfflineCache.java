/*
 * Tracks one downloaded episode for a user: its version, byte counts, times, state, subject, local
 * path and speed. Writers update it through setters, several of which lock on the instance, while
 * readers get derived values such as a percent progress and a speed label. The state is kept as a
 * DownloadState's string value and turned back into the enum on each read. A record is identified
 * by episode id and version alone, so equals and hashCode ignore progress, state and user.
 */
package com.bramenia.tutor.model.common.offlinecache;

import com.vallenix.tutor.common.model.BaseData;
import com.bramenia.tutor.model.common.episode.Episode;

import unnamed.DownloadState;
import unnamed.EpisodeCategory;
import unnamed.ResourceUtils;
import unnamed.StringRes;

public class OfflineCache extends BaseData
{
    private int userId;
    private int episodeId;
    private int version;
    private long totalSize;
    private long currentSize;
    private long createdTime;
    private long finishedTime;
    private Episode episode;
    /**
     * Holds the DownloadState value string; setState and getState convert in each direction.
     */
    private String state;
    @Deprecated
    private String courseType;
    private String subject;
    private String path;
    private long speed;

    private static final int PROGRESS_MAX_PERCENT = 100;
    private static final int PROGRESS_COMPLETE_BUT_STATE_NOT_CHANGE_PERCENT = 99;

    /**
     * Overwrites this instance's fields with those of the given record and returns this for
     * chaining; a null argument leaves it unchanged. The Episode reference is shared rather than
     * duplicated.
     */
    public OfflineCache copy(OfflineCache offlineCache)
    {
        if (offlineCache == null) {
            return this;
        }

        setUserId(offlineCache.getUserId());
        setEpisodeId(offlineCache.getEpisodeId());
        setVersion(offlineCache.getVersion());
        setEpisode(offlineCache.getEpisode());
        setState(offlineCache.getState());
        setTotalSize(offlineCache.getTotalSize());
        setCurrentSize(offlineCache.getCurrentSize());
        setCreatedTime(offlineCache.getCreatedTime());
        setFinishedTime(offlineCache.getFinishedTime());
        setSubject(offlineCache.getSubject());
        setPath(offlineCache.getPath());

        return this;
    }

    /**
     * Two records match when episodeId and version both match, whatever their progress, state or
     * user.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) {return true;}
        if (o == null || getClass() != o.getClass()) {return false;}

        OfflineCache that = (OfflineCache)o;
        return episodeId == that.episodeId && version == that.version;
    }

    /**
     * Returns 0 when totalSize is 0 so no division by zero happens. Otherwise the ratio is taken
     * in floating point and truncated: 512 of 1024 bytes gives 50, and 999 of 1000 gives 99 rather
     * than 100. A currentSize beyond totalSize also reaches the capped branch.
     */
    public int getCurrentProgress()
    {
        if (totalSize == 0) {
            return 0;
        } else {
            int percent = (int)(currentSize * 1.0 / totalSize * PROGRESS_MAX_PERCENT);
            // a full download is not reported as 100% until its state is COMPLETE
            return percent >= PROGRESS_MAX_PERCENT && getState() != DownloadState.COMPLETE ?
                    PROGRESS_COMPLETE_BUT_STATE_NOT_CHANGE_PERCENT :
                    percent;
        }
    }

    /**
     * Shows megabytes with one decimal from 1048576 bytes per second upward, otherwise whole
     * kilobytes by integer division: 2097152 gives "2.0MB/s", 1536 gives "1KB/s" and anything
     * under 1024 gives "0KB/s".
     */
    public String getSpeedString()
    {
        if (speed >= 1024 * 1024) {
            return String.format("%.1fMB/s",
                    speed / 1024.0 / 1024.0);
        } else {
            return speed / 1024 + "KB/s";
        }
    }

    /**
     * Tutorial and serial episodes get a title formatted from the teacher's nickname, this
     * record's subject and a localized tutorial string, while other categories use the episode
     * name. The episode is read directly, so one must be set first.
     */
    @Deprecated public String getTitle()
    {
        EpisodeCategory category = episode.getEpisodeCategory();
        String title = "";
        if (category == EpisodeCategory.tutorial || category == EpisodeCategory.serial) {
            title = String.format("%s的%s%s", episode.teacher.nickname, getSubject(), ResourceUtils.getString(StringRes.tutor_tutorial));
        } else {
            title = episode.name;
        }
        return title;
    }

    /**
     * Consistent with equals: episodeId 5 and version 2 give 31 * 5 + 2 = 157.
     */
    @Override
    public int hashCode()
    {
        int result = episodeId;
        result = 31 * result + version;
        return result;
    }

    /**
     * This and the following synchronized setters lock on the instance; the getters and the later
     * plain setters do not.
     */
    public synchronized void setCurrentSize(long currentSize)
    {
        this.currentSize = currentSize;
    }

    public synchronized void setEpisode(Episode episode)
    {
        this.episode = episode;
    }

    public synchronized void setEpisodeId(int episodeId)
    {
        this.episodeId = episodeId;
    }

    public synchronized void setPath(String path)
    {
        this.path = path;
    }

    /**
     * The state must be non-null, since its value is read here.
     */
    public synchronized void setState(DownloadState state)
    {
        this.state = state.getValue();
    }

    public synchronized void setTotalSize(long totalSize)
    {
        this.totalSize = totalSize;
    }

    public synchronized void setVersion(int version)
    {
        this.version = version;
    }

    @Deprecated public String getCourseType()
    {
        return courseType;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public long getCurrentSize()
    {
        return currentSize;
    }

    public Episode getEpisode()
    {
        return episode;
    }

    public int getEpisodeId()
    {
        return episodeId;
    }

    public long getFinishedTime()
    {
        return finishedTime;
    }

    public String getPath()
    {
        return path;
    }

    /**
     * Converted from the stored string on each read.
     */
    public DownloadState getState()
    {
        return DownloadState.fromValue(state);
    }

    public String getSubject()
    {
        return subject;
    }

    public long getTotalSize()
    {
        return totalSize;
    }

    public int getUserId()
    {
        return userId;
    }

    public int getVersion()
    {
        return version;
    }

    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
    }

    public void setFinishedTime(long finishedTime)
    {
        this.finishedTime = finishedTime;
    }

    public void setSpeed(long speed)
    {
        this.speed = speed;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }
}
