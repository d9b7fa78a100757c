/*
 * Maps time elapsed in an animated image to a frame index and to the time the next frame starts.
 * It uses per-frame durations from the backend, with their cached sum as the loop length. A loop
 * count of zero means endless looping. Otherwise, times past the last loop give -1, and so does
 * any image whose total duration is zero.
 */
package unnamed;

import com.facebook.common.internal.VisibleForTesting;

public class FrameTimeline implements FrameTimer {
    public final AnimatedImage backend;
    /**
     * -1 until getDuration first runs; after that the sum is reused, so later changes in frame
     * durations are not seen.
     */
    public long duration = -1L;

    public FrameTimeline(AnimatedImage imageBackend) {
        backend = imageBackend;
    }

    @Override
    public long getNextFrameTime(final long elapsedTimeMs) {
        final long duration = getDuration();
        if (duration == 0) {
            return -1;
        }

        if (!isInfiniteLoop() && (elapsedTimeMs / getDuration()) >= backend.getLoopCount()) {
            return -1;
        }

        final long posTime = elapsedTimeMs % duration;
        long frameEndTime = 0;
        for (int i = 0, len = backend.getFrameCount(); i < len && frameEndTime <= posTime; i++) {
            frameEndTime += backend.g(i);
        }
        // Example: frames of 100, 200 and 100 ms give a duration of 400. For elapsed 950, posTime
        // is 150 and the loop stops at frameEndTime 300. The result is 950 + 300 - 150 = 1100,
        // when frame 1 of the third loop ends.
        return elapsedTimeMs + frameEndTime - posTime;
    }

    @Override
    public int getFrameIndex(final long elapsedTimeMs, long frameTimeMs) {
        if (getDuration() == 0) {
            return -1;
        }
        if (!isInfiniteLoop() && (elapsedTimeMs / getDuration()) >= backend.getLoopCount()) {
            return -1;
        }

        return getFrameIndexForTime(elapsedTimeMs % getDuration());
    }

    public long getDuration() {
        if (duration != -1L) {
            return duration;
        }
        duration = 0;
        for (int i = 0, len = backend.getFrameCount(); i < len; i++) {
            duration += backend.g(i);
        }
        return duration;
    }

    @VisibleForTesting
    public int getFrameIndexForTime(long elapsedTimeMs) {
        int fid = 0;
        long currentDuration = 0;
        do {
            currentDuration += backend.g(fid);
            fid++;
        } while (elapsedTimeMs >= currentDuration);

        // With the same frames, time 150 passes 100, stops at 300 with fid 2, and returns frame 1.
        return fid - 1;
    }

    public boolean isInfiniteLoop() {
        return backend.getLoopCount() == 0;
    }

}
