/*
 * Wraps a texture owned elsewhere as a Frame with frame buffer id 0, and makes locking and
 * destruction do nothing so the frame never reaches the cache.
 */
package com.vallenix.engine.render.base;

/**
 * A frame around a texture someone else owns (a picture, a bitmap). It has no frame buffer and is
 * never returned to the cache, so locking it changes nothing.
 */
public class FakeFrame extends Frame {
    public FakeFrame(int width, int height, int textureId) {
        super(width, height, textureId, 0);
    }

    @Override
    public void lock() {
    }

    @Override
    public void unLock() {
    }

    @Override
    void destroy() {
    }
}
