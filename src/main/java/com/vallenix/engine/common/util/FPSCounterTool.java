/*
 * Measures frame rate from frameTick, which a renderer calls once per frame. The first tick fires
 * onFirstFrameTriggered. After that, whenever more than mTriggerIntervalMs has passed since the
 * last report, the window's frame count, real length and count of irregular frames go to the
 * callback as a map and into fpsInfoObj, which getFPSInfo copies out. Irregular frames are those
 * whose gap from the previous frame falls outside bounds recomputed at each report from the
 * average FPS since the first frame.
 */
package com.vallenix.engine.common.util;

import java.util.HashMap;

public class FPSCounterTool {

    public interface FPSCountTriggeInterface {
        public void onFirstFrameTriggered();
        /**
         * The map holds the keys "frameCnt", "duration" and "burstCnt".
         */
        public void onFPSCounterTriggered(HashMap<String, Long> FPSInfo);
    }

    public class FPSInfo {
        public long frameCnt;
        public long durationMs;
        public long burstCnt;
        public long firstFrameTickTimeMs;

        public FPSInfo(long frameCnt, long durationMs, long burstCnt, long firstFrameTickTimeMs) {
            this.frameCnt = frameCnt;
            this.durationMs = durationMs;
            this.burstCnt = burstCnt;
            this.firstFrameTickTimeMs = firstFrameTickTimeMs;
        }

        public FPSInfo(FPSInfo info) {
            this.frameCnt = info.frameCnt;
            this.durationMs = info.durationMs;
            this.burstCnt = info.burstCnt;
            this.firstFrameTickTimeMs = info.firstFrameTickTimeMs;
        }

        public FPSInfo() {
        }
    }

    private long mTriggerIntervalMs = 1000;
    private FPSCountTriggeInterface mTriggeInterface = null;
    private long mLastTriggerTimeMs = 0;

    private long mFrameIntervalTickCount = 0;
    private long mFrameTotalTickCount = 0;
    private long mFirstFrameTickTimeMs = 0;
    private long mLastFrameTickTime = 0;

    private long mMaxIntervalOfPerFrameMs = 0;
    /**
     * Both bounds stay 0 until the first report, so no irregular frame can be counted during the
     * first window.
     */
    private long mMinIntervalOFPerFrameMs = 0;
    private long mBurstCnt = 0;
    private float mMaxFps = Float.MIN_VALUE;
    private float mMinFps = Float.MAX_VALUE;
    private float mAvgFps = 0;
    private float mBurstRate = 0;

    private FPSInfo fpsInfoObj = new FPSInfo();

    public FPSCounterTool(FPSCountTriggeInterface callback) {
        mTriggeInterface = callback;
    }

    public FPSCounterTool(long triggerIntervalMs, FPSCountTriggeInterface callback) {
        mTriggeInterface = callback;
        mTriggerIntervalMs = triggerIntervalMs;
    }

    synchronized public void frameTick() {
        ++mFrameIntervalTickCount;
        ++mFrameTotalTickCount;
        // Zero marks "not yet set" for this and the other timestamps; the first tick initialises
        // each of them.
        if (0 == mFirstFrameTickTimeMs) {
            mFirstFrameTickTimeMs = System.currentTimeMillis();
            fpsInfoObj.firstFrameTickTimeMs = mFirstFrameTickTimeMs;
            if (null != mTriggeInterface) {
                mTriggeInterface.onFirstFrameTriggered();
            }
        }

        if (0 == mLastFrameTickTime) {
            mLastFrameTickTime = System.currentTimeMillis();
        } else {
            long currentIntervalTime = System.currentTimeMillis() - mLastFrameTickTime;
            if (mMaxIntervalOfPerFrameMs > 0 && mMinIntervalOFPerFrameMs > 0){
                // Example: at an average of 30 fps the bounds are 50 ms and 16 ms, so gaps of 60
                // ms or 10 ms are counted and a 33 ms gap is not.
                if (currentIntervalTime > mMaxIntervalOfPerFrameMs || currentIntervalTime < mMinIntervalOFPerFrameMs) {
                    ++mBurstCnt;
                }
            }

            mLastFrameTickTime = System.currentTimeMillis();
        }

        if (0 == mLastTriggerTimeMs) {
            mLastTriggerTimeMs = System.currentTimeMillis();
        } else {
            long intervalDuration = System.currentTimeMillis() - mLastTriggerTimeMs;
            // The check runs only on a tick, so the reported duration can exceed the interval by
            // up to one frame gap.
            if (mTriggerIntervalMs < intervalDuration ) {
                long triggerTimeMs = mLastTriggerTimeMs = System.currentTimeMillis();
                long totalDuration = triggerTimeMs - mFirstFrameTickTimeMs;
                long frameCnt = mFrameIntervalTickCount;
                // Averages every frame since the first tick, not just this window: 300 frames over
                // 10000 ms give 30 fps.
                mAvgFps = mFrameTotalTickCount * 1000.0f / totalDuration;

                fpsInfoObj.frameCnt = frameCnt;
                fpsInfoObj.durationMs = intervalDuration;
                fpsInfoObj.burstCnt = mBurstCnt;

                if (null != mTriggeInterface) {
                    HashMap<String, Long> info = new HashMap<String, Long>();
                    info.put("frameCnt", mFrameIntervalTickCount);
                    info.put("duration", intervalDuration);
                    info.put("burstCnt", mBurstCnt);
                    mTriggeInterface.onFPSCounterTriggered(info);
                }
                
                // Only the per-window counters reset; the total count and first-frame time keep
                // feeding the running average.
                mBurstCnt = 0;
                mFrameIntervalTickCount = 0;

                // The upper bound is 1.5 average frame times and the lower bound half of one, each
                // truncated to whole milliseconds.
                mMaxIntervalOfPerFrameMs = (long)(1500/mAvgFps);
                mMinIntervalOFPerFrameMs = (long)(1000/mAvgFps/2);
            }
        }
    }

    synchronized public FPSInfo getFPSInfo() {
        // Returns a copy so a caller's object never changes under it during a later tick.
        return new FPSInfo(fpsInfoObj);
    }

}
