/*
 * Holds an introduction video's cover URL, duration, resource id and resource URL as read-only
 * values: the class has getters only, with no setters or constructor arguments.
 */
package com.bramenia.tutor.module.model.misc;

import com.vallenix.tutor.common.model.BaseData;

/**
 * 介绍视频
 */
public class IntroductionVideo extends BaseData {

    /** 封面的URL */
    private String coverResourceUrl;

    /** 视频时长 */
    private int duration;

    /** 视频资源ID */
    private String videoResourceId;

    /** 视频资源URL */
    private String videoResourceUrl;

    public String getCoverResourceUrl() {
        return coverResourceUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getVideoResourceId() {
        return videoResourceId;
    }

    public String getVideoResourceUrl() {
        return videoResourceUrl;
    }
}
