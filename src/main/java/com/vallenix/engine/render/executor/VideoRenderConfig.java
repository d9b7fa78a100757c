/*
 * Adds an encoder input surface and an offline flag to the base config; the base SurfaceTexture is
 * always null here.
 */
package com.vallenix.engine.render.executor;

import android.view.Surface;

/**
 * Render target of an encoder: its input surface, or an offscreen pbuffer of the given size.
 */
public class VideoRenderConfig extends BaseRenderConfig {
    public final Surface mInputSurface;
    public final boolean mIsOfflineSurface;

    public VideoRenderConfig(Surface inputSurface, boolean isOfflineSurface, int width, int height) {
        super(null, width, height);
        mInputSurface = inputSurface;
        mIsOfflineSurface = isOfflineSurface;
    }
}
