/*
 * Holds one teacher experience: a description plus start and end timestamps, exposed through plain
 * getters and setters. Nothing here checks that the start comes before the end or that the
 * description is non-null.
 */
package com.bramenia.tutor.model.common.teacher;

import com.vallenix.tutor.common.model.BaseData;

/**
 * 老师的经历对象
 */
public class Experience extends BaseData {

    /** 结束时间的时间戳 */
    private long endDate;
    /** 经历描述文本 */
    private String experienceDesc;
    /** 开始时间的时间戳 */
    private long startDate;

    public long getEndDate() {
        return endDate;
    }

    public String getExperienceDesc() {
        return experienceDesc;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setExperienceDesc(String experienceDesc) {
        this.experienceDesc = experienceDesc;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
