/*
 * Singleton pool of free frames matched on exact width and height, shared by every filter.
 */
package com.vallenix.engine.render.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Reuses frames by size. getFrameBuffer hands out a frame holding one lock; the frame comes back
 * here on its last unLock. dispose deletes the free frames and must run on the render thread.
 */
public class FrameBufferCache {
    private static final FrameBufferCache instance = new FrameBufferCache();
    private final List<Frame> free = new ArrayList<>();

    public static FrameBufferCache getInstance() {
        return instance;
    }

    /**
     * Searches linearly for the first free frame of exactly that size. If none is found, it
     * creates one outside the lock, which needs a current GL context. Either way the timestamp is
     * reset and exactly one lock is applied.
     */
    public Frame getFrameBuffer(int width, int height) {
        Frame frame = null;
        synchronized (this) {
            for (int i = 0; i < free.size(); i++) {
                Frame f = free.get(i);
                if (f.width == width && f.height == height) {
                    frame = free.remove(i);
                    break;
                }
            }
        }
        if (frame == null) {
            frame = Frame.create(width, height);
        }
        frame.timeStampNs = 0;
        frame.lock();
        return frame;
    }

    synchronized void returnFrameBuffer(Frame frame) {
        free.add(frame);
    }

    public void dispose() {
        List<Frame> frames;
        synchronized (this) {
            // Copies and clears the list under the lock, then destroys the frames outside it;
            // frames still locked elsewhere are not in the list and are untouched.
            frames = new ArrayList<>(free);
            free.clear();
        }
        for (Frame f : frames) {
            f.destroy();
        }
    }
}
