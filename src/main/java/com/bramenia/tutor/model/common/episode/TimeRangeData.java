/*
 * Base for data spanning a start and end time; ordering, equality and hashing all use startTime
 * alone, so endTime never affects sorting or lookups. copyTime overwrites both times from another
 * instance.
 */
package com.bramenia.tutor.model.common.episode;

import com.vallenix.tutor.common.model.BaseData;

/**
 * 时间范围数据
 */

public class TimeRangeData extends BaseData implements Comparable<TimeRangeData> {

    public long startTime;
    public long endTime;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimeRangeData)) return false;

        // Two ranges with the same start but different ends are equal.
        return startTime == ((TimeRangeData) o).startTime;
    }

    @Override
    public int compareTo(TimeRangeData another) {
        // Comparing instead of subtracting keeps the sign correct for any pair of long values.
        if (startTime > another.startTime) {
            return 1;
        } else if (startTime < another.startTime) {
            return -1;
        }
        return 0;
    }

    /**
     * 拷贝一份时间数据
     * @param src 原始数据
     */
    public void copyTime(TimeRangeData src) {
        startTime = src.startTime;
        endTime = src.endTime;
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits, and equal start times always hash alike, matching
        // equals.
        return (int) startTime;
    }
}
