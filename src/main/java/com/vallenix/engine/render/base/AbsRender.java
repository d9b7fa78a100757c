/*
 * Keeps one volatile flag, starting true, so a toggle from another thread is seen by the next
 * frame without locking.
 */
package com.vallenix.engine.render.base;

/**
 * On/off switch of a render step. An inactive step passes frames on unchanged.
 */
public abstract class AbsRender {
    private volatile boolean active = true;

    public void active() {
        active = true;
    }

    public void deactive() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }
}
