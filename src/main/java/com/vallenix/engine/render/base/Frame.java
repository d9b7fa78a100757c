/*
 * Wraps one GL texture and its frame buffer with per-frame metadata (size, timestamp, rotation,
 * sample aspect ratio), and counts the holders that pass it along a render chain. create allocates
 * both GL objects, and bind sends drawing into them. lock and unLock adjust a synchronized
 * counter; when it reaches zero, data is cleared and the frame is parked in FrameBufferCache for
 * reuse. destroy frees the GL objects and runs only when the cache disposes of them.
 */
package com.vallenix.engine.render.base;

import android.opengl.GLES20;

/**
 * A texture with its frame buffer, shared along a render chain by reference count. Whoever holds a
 * frame owns one lock on it; lock() adds one for another holder, unLock() gives one back, and the
 * last unLock() returns the frame to FrameBufferCache. fakeUnlock() marks a lock that is handed on
 * with the frame rather than given back, so the count stays as it is.
 */
public class Frame {
    public int width;
    public int height;
    public long timeStampNs;
    /** Per-frame payload a filter attaches, e.g. face info; null when none. */
    public Object data;
    protected int textureId;
    protected int frameBufferId;
    protected int rotation;
    /**
     * Sample aspect ratio numerator and denominator; 1:1 means square pixels, which is how
     * ScaleUtil treats it.
     */
    protected int sarNum = 1;
    protected int sarDen = 1;
    /**
     * Guarded by this. It starts at 0, so a newly created frame is free until FrameBufferCache
     * locks it once.
     */
    private int lockCount;

    protected Frame(int width, int height, int textureId, int frameBufferId) {
        this.width = width;
        this.height = height;
        this.textureId = textureId;
        this.frameBufferId = frameBufferId;
    }

    /** Makes a texture of the given size with a frame buffer drawing into it. Needs a current GL context. */
    public static Frame create(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        int tex = ids[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex);
        // Allocates RGBA storage with null pixels, so the contents are undefined until the first
        // draw.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Reuses the ids array; the texture id was already copied into tex.
        GLES20.glGenFramebuffers(1, ids, 0);
        int fbo = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fbo);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, tex, 0);
        // Unbinds both, so creating a frame in the middle of a chain does not leave later draws
        // aimed at it.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return new Frame(width, height, tex, fbo);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTexId() {
        return textureId;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public int getSarNum() {
        return sarNum;
    }

    public void setSarNum(int sarNum) {
        this.sarNum = sarNum;
    }

    public int getSarDen() {
        return sarDen;
    }

    public void setSarDen(int sarDen) {
        this.sarDen = sarDen;
    }

    /** Directs drawing into this frame's texture. */
    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        GLES20.glViewport(0, 0, width, height);
    }

    public void unbind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public synchronized void lock() {
        lockCount++;
    }

    public void unLock() {
        boolean free;
        synchronized (this) {
            // The decrement and the test happen together under the lock, so only the call that
            // brings the count to exactly zero frees the frame; the cache call then runs outside
            // the lock.
            free = --lockCount == 0;
        }
        if (free) {
            // Drops the payload so a reused frame does not carry data from a previous filter.
            data = null;
            FrameBufferCache.getInstance().returnFrameBuffer(this);
        }
    }

    /**
     * Changes nothing: the caller's lock travels with the returned frame, which is how FPSFilter
     * and BitmapFilter pass their input through.
     */
    public void fakeUnlock() {
    }

    /** Deletes the GL objects; FrameBufferCache calls it on the render thread. */
    void destroy() {
        GLES20.glDeleteFramebuffers(1, new int[]{frameBufferId}, 0);
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
    }
}
