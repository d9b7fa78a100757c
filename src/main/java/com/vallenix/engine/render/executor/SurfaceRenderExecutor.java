/*
 * Creates an EGL context shared with config.mEglContext on the config's SurfaceTexture and makes
 * it current before the superclass start runs.
 */
package com.vallenix.engine.render.executor;

import org.webrtc.EglBase;

/**
 * Draws onto the SurfaceTexture of its config (a view's), in a context shared with the config's.
 */
public class SurfaceRenderExecutor extends GLRenderExecutor {
    @Override
    public void handleStart(BaseRenderConfig config) {
        try {
            mEglCore = EglBase.create(config.mEglContext, EglBase.CONFIG_RGBA);
            mEglCore.createSurface(config.mSurfaceTexture);
            mEglCore.makeCurrent();
        } catch (Exception e) {
            // The failure is printed and reported through mCallback if one is set; the superclass
            // start still runs afterwards.
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError();
            }
        }
        super.handleStart(config);
    }
}
