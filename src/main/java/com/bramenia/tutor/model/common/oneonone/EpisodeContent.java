/*
 * Holds the content description of one episode: its course, subject, phase, keypoint catalog,
 * keypoints, content tree and creation time. The fields are public and some also have accessors,
 * so code may read or write either way with the same effect.
 */
package com.bramenia.tutor.model.common.oneonone;

import com.vallenix.tutor.common.model.BaseData;
import com.vallenix.tutor.common.model.IdName;
import com.bramenia.tutor.model.common.Course;

public class EpisodeContent extends BaseData
{
    public int episodeId;
    public BaseKeypoint[] contentTree;
    public Course course;
    public IdName subject;
    public String phase;
    public KeypointCatalog keypointCatalog;
    public IdName[] keypoints;
    public long createdTime;

    public Course getCourse()
    {
        return course;
    }

    public long getCreatedTime()
    {
        return createdTime;
    }

    public int getEpisodeId()
    {
        return episodeId;
    }

    public KeypointCatalog getKeypointCatalog()
    {
        return keypointCatalog;
    }

    public IdName[] getKeypoints()
    {
        return keypoints;
    }

    public void setCourse(Course course)
    {
        this.course = course;
    }

    public void setCreatedTime(long createdTime)
    {
        this.createdTime = createdTime;
    }

    public void setEpisodeId(int episodeId)
    {
        this.episodeId = episodeId;
    }

}
