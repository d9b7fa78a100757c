/*
 * Times wall-clock spans between paired timeCostStart and timeCostEnd calls and keeps their max,
 * min, total and count. Once the trigger interval has passed since the last report, the figures go
 * to a callback; the default interval is 2 s, and immediate mode reports on every end.
 * getAndClearTotalCostTime reads the figures and resets them. Start, end and clear are
 * synchronized; getPassedTimeMs is not.
 */
package com.vallenix.engine.common.util;

public class TimeCostTool {
    public static final int TRIGGER_MODE_IMMEDIATELY = 0;

    private long mStartTimeMs = 0;
    private long mEndTimeMs = 0;
    /**
     * Default 2000 ms. Immediate mode sets -1, so the non-negative gap in timeCostEnd always
     * reaches it.
     */
    private long mTriggerIntervalMs = 2 * 1000L;
    private long mLastTriggerTime = 0;
    private long mRecordCnt = 0;
    private long mTotalCostTime = 0;
    /**
     * Sentinels meaning no sample yet, so the first Math.max or Math.min takes the sample as is.
     */
    private long mMaxCostTime = Long.MIN_VALUE;
    private long mMinCostTime = Long.MAX_VALUE;

    private TimeCostTrigger mTimeCostTriggerCallback;

    public interface TimeCostTrigger {
        void onTimeCostTrigger(long maxCostTime, long minCostTime, long averageCostTIme, long recordCnt);
    }

    public TimeCostTool(TimeCostTrigger trigger) {
        mTimeCostTriggerCallback = trigger;
    }

    public TimeCostTool(int triggerMode, TimeCostTrigger trigger) {
        mTimeCostTriggerCallback = trigger;
        // Only mode 0 changes the interval; any other value keeps 2 s.
        if (triggerMode == TRIGGER_MODE_IMMEDIATELY) mTriggerIntervalMs = -1;
    }

    /**
     * Returns {max, min, average} and resets the totals, or null if nothing was recorded since the
     * last reset or the last callback report.
     */
    public synchronized long[] getAndClearTotalCostTime() {
        // Count and total are not reset by callback reports, so the average covers every sample
        // since the last clear, truncated, e.g. 25 over 2 gives 12.
        long[] res = null;
        if (mRecordCnt > 0 && mMaxCostTime != Long.MIN_VALUE) {
            res = new long[3];
            res[0] = mMaxCostTime;
            res[1] = mMinCostTime;
            res[2] = mTotalCostTime / mRecordCnt;

            mMaxCostTime = Long.MIN_VALUE;
            mMinCostTime = Long.MAX_VALUE;
            mTotalCostTime = 0;
            mRecordCnt = 0;
            mStartTimeMs = 0;
            mEndTimeMs = 0;
        }
        return res;
    }

    public long getPassedTimeMs() {
        // Still grows after timeCostEnd, since that call leaves the start in place; 0 before any
        // start or after a clear.
        if (mStartTimeMs > 0)
            return System.currentTimeMillis() - mStartTimeMs;
        else
            return 0;
    }

    public synchronized void timeCostStart() {
        mStartTimeMs = System.currentTimeMillis();
        // Setting this on the first start makes the first report wait one interval; left at 0, the
        // first end would report at once.
        if (mLastTriggerTime == 0) {
            mLastTriggerTime = System.currentTimeMillis();
        }
    }

    public synchronized void timeCostEnd() {
        // An end with no start is ignored. The start is never reset here, so two ends after one
        // start record two samples.
        if (mStartTimeMs <= 0)
            return;
        mEndTimeMs = System.currentTimeMillis();
        long costTime = mEndTimeMs - mStartTimeMs;
        // A negative span, such as from a clock moved backwards, is dropped.
        if (costTime >= 0) {
            mMaxCostTime = Math.max(mMaxCostTime, costTime);
            mMinCostTime = Math.min(mMinCostTime, costTime);
            mTotalCostTime += costTime;
            mRecordCnt++;

            // With a 2000 ms interval, a last trigger at 1000 and an end at 3500, the 2500 gap
            // reports.
            if (mEndTimeMs - mLastTriggerTime >= mTriggerIntervalMs) {
                mLastTriggerTime = mEndTimeMs;
                if (mTimeCostTriggerCallback != null) {
                    mTimeCostTriggerCallback.onTimeCostTrigger(mMaxCostTime, mMinCostTime,
                            mTotalCostTime / mRecordCnt, mRecordCnt);
                    // Only max and min reset, and only when a callback exists; total and count
                    // keep building until the next clear.
                    mMaxCostTime = Long.MIN_VALUE;
                    mMinCostTime = Long.MAX_VALUE;
                }
            }
        }
    }
}
