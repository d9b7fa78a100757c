/*
 * Throttles by wall-clock arrival time, not by frame timestamps: a frame is kept if at least 1/fps
 * seconds have passed since the last kept frame, and the first frame is always kept.
 */
package com.vallenix.engine.render.filter;

import com.vallenix.engine.render.base.Frame;

/**
 * Passes on at most fps frames a second, dropping the rest.
 */
public class FPSFilter extends BaseFilter {
    private final long intervalNs;
    private long lastTimeNs = Long.MIN_VALUE;

    public FPSFilter(int fps) {
        super(null);
        // An fps of 30 gives 33,333,333 ns; an fps of 0 or less gives 0, which lets every frame
        // through.
        intervalNs = fps > 0 ? 1000000000L / fps : 0;
    }

    @Override
    public Frame renderFrame(Frame frame) {
        long now = System.nanoTime();
        if (lastTimeNs != Long.MIN_VALUE && now - lastTimeNs < intervalNs) {
            frame.unLock();
            return null;
        }
        lastTimeNs = now;
        frame.fakeUnlock();
        return frame;
    }
}
