// Stand-in for the WebRTC fork's org.webrtc.EglBase (not the library). There is no EGL display on the JVM
// host: it keeps the context sharing, the surface it is bound to and that surface's size, and its
// make-current/swap calls do no GL work.
package org.webrtc;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public class EglBase {
    /**
     * These configs are plain ints here, whereas the library's configs are EGL attribute arrays;
     * create() in this stub also ignores the config it is given.
     */
    public static final int CONFIG_RGBA = 1;
    public static final int CONFIG_PIXEL_RGBA_BUFFER = 2;
    public static final int CONFIG_RECORDABLE = 3;

    /** The shareable part of an EglBase: what create() takes to share textures with it. */
    public static class Context {
        final Context parent;
        Context(Context parent) { this.parent = parent; }
    }

    private final Context context;
    private Object surface;
    private int width;
    private int height;
    private boolean released;

    private EglBase(Context shared, int config) {
        this.context = new Context(shared);
    }

    public static EglBase create(Context sharedContext, int config) { return new EglBase(sharedContext, config); }

    public Context getEglBaseContext() { return context; }

    /**
     * Window surfaces bound here report a size of 0x0, whereas the library's EglBase queries EGL
     * for the surface's real width and height.
     */
    public void createSurface(Surface surface) { bind(surface, 0, 0); }

    public void createSurface(SurfaceTexture surfaceTexture) { bind(surfaceTexture, 0, 0); }

    public void createPbufferSurface(int width, int height) { bind(new Object(), width, height); }

    public void createDummyPbufferSurface() { createPbufferSurface(1, 1); }

    private void bind(Object target, int w, int h) {
        if (released) throw new RuntimeException("EglBase already released");
        if (surface != null) throw new RuntimeException("Already has an EGLSurface");
        if (target == null) throw new IllegalArgumentException("Input must be either a Surface or SurfaceTexture");
        surface = target;
        width = w;
        height = h;
    }

    public int surfaceWidth() { return width; }

    public int surfaceHeight() { return height; }

    public int getGLVersion() { return 2; }

    public void makeCurrent() {
        if (surface == null) throw new RuntimeException("No EGLSurface - can't make current");
    }

    public void detachCurrent() {}

    public void swapBuffers() {
        if (surface == null) throw new RuntimeException("No EGLSurface - can't swap buffers");
    }

    public void swapBuffers(long presentationTimeStampNs) { swapBuffers(); }

    public void release() {
        surface = null;
        released = true;
    }
}
