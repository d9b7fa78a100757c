/*
 * Mutable bundle of output surface, size and shared EGL context handed to a render executor; the
 * context stays null until updateEglContext sets it.
 */
package com.vallenix.engine.render.executor;

import android.graphics.SurfaceTexture;

import org.webrtc.EglBase;

/**
 * What a render executor draws to: a SurfaceTexture of the given size, in a context shared with
 * mEglContext.
 */
public class BaseRenderConfig {
    public SurfaceTexture mSurfaceTexture;
    public int mWidth;
    public int mHeight;
    public EglBase.Context mEglContext;

    public BaseRenderConfig(SurfaceTexture surfaceTexture, int width, int height) {
        mSurfaceTexture = surfaceTexture;
        mWidth = width;
        mHeight = height;
    }

    public void updateEglContext(EglBase.Context context) {
        mEglContext = context;
    }
}
