/*
 * Adds a category and start and end times to the id and name from IdName. Each time is a plain
 * long stored exactly as given.
 */
package com.bramenia.tutor.model.comment;

import com.vallenix.tutor.common.model.IdName;

public class CommentEpisode extends IdName {

    private String category;
    private long startTime;
    private long endTime;

    public String getCategory() {
        return this.category;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
