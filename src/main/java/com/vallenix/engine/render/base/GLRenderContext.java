/*
 * Reference-counts one static EglBase with an RGBA pbuffer config; every method synchronizes on
 * the class.
 */
package com.vallenix.engine.render.base;

import org.webrtc.EglBase;

/**
 * The EGL context every render thread shares textures through. acquire() and release() count its
 * users: the first acquire creates it, the last release frees it.
 */
public class GLRenderContext {
    private static EglBase eglBase;
    private static int refCount;

    public static synchronized void acquire() {
        // Post-increment: only the call that moves the count from 0 to 1 creates the context.
        if (refCount++ == 0) {
            eglBase = EglBase.create(null, EglBase.CONFIG_PIXEL_RGBA_BUFFER);
        }
    }

    public static synchronized void release() {
        // An unmatched release is ignored instead of pushing the count below zero.
        if (refCount == 0) {
            return;
        }
        if (--refCount == 0) {
            eglBase.release();
            eglBase = null;
        }
    }

    /** Null when nobody has acquired the context. */
    public static synchronized EglBase.Context getSharedContext() {
        return eglBase == null ? null : eglBase.getEglBaseContext();
    }
}
