/*
 * Renders video frames into an EGL surface that shares the context from GLRenderContext, either an
 * offscreen pbuffer of the configured size or the configured input surface.
 */
package com.vallenix.engine.render.executor;

import com.vallenix.engine.render.base.GLRenderContext;

import org.webrtc.EglBase;

public class VideoRenderExecutor extends GLRenderExecutor {
    private static final String TAG = "GLRenderExecutor";
    private VideoRenderConfig vConfig;

    @Override
    public void handleFrameAvailable(Object data) {
        if (mCallback != null) {
            long ts = mCallback.onDraw(data);
            // The value returned by onDraw becomes the presentation timestamp for the window
            // surface, while an offline pbuffer swaps without one.
            if (vConfig.mIsOfflineSurface) {
                if (mEglCore != null) {
                    mEglCore.swapBuffers();
                }
            } else {
                if (mEglCore != null) {
                    mEglCore.swapBuffers(ts);
                }
            }
        }
    }

    @Override
    public void handleStart(BaseRenderConfig config) {
        vConfig = (VideoRenderConfig) config;

        try {
            // 创建Render EGLContext
            mEglCore = EglBase.create(GLRenderContext.getSharedContext(), EglBase.CONFIG_RECORDABLE);
            if (vConfig.mIsOfflineSurface) {
                mEglCore.createPbufferSurface(vConfig.mWidth, vConfig.mHeight);
            } else {
                mEglCore.createSurface(vConfig.mInputSurface);
            }
            mEglCore.makeCurrent();
        }catch (Exception e){
            e.printStackTrace();
            if (mCallback != null) {
                mCallback.onError();
            }
        }

        super.handleStart(config);
    }

    @Override
    public void handleInitRender() {
    }

}
