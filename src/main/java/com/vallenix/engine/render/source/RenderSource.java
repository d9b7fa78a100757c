/*
 * Base for sources fed by a SurfaceTexture: it creates a SurfaceTextureHelper that shares the
 * engine's GL context and adopts the helper's handler as the chain's handler. Subclasses call
 * newFrameReady, which passes frames straight on, and release disposes the frame-buffer cache and
 * the helper.
 */
package com.vallenix.engine.render.source;

import android.content.Context;

import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.FrameBufferCache;
import com.vallenix.engine.render.base.GLRenderContext;
import com.vallenix.engine.render.base.RenderChain;

import org.webrtc.SurfaceTextureHelper;

public class RenderSource extends RenderChain {
    protected int mMaxWidth;
    protected int mMaxHeight;
    protected SurfaceTextureHelper surfaceTextureHelper;

    public RenderSource(Context ctx) {
        surfaceTextureHelper = SurfaceTextureHelper.create("render_source", GLRenderContext.getSharedContext());
        handler = surfaceTextureHelper.getHandler();
    }

    public void setMaxSize(int mMaxWidth, int mMaxHeight) {
        this.mMaxWidth = mMaxWidth;
        this.mMaxHeight = mMaxHeight;
        surfaceTextureHelper.setSize(this.mMaxWidth, this.mMaxHeight);
    }

    @Override
    public void newFrameReady(Frame data, int subWinIndex) {
        // The sub-window index is ignored; every frame goes to deliverFrame unchanged.
        deliverFrame(data);
    }

    @Override
    public void release() {
        executeOnRenderThread(new Runnable() {
            @Override
            public void run() {
                // Both are disposed through executeOnRenderThread; the frame-buffer cache comes
                // from getInstance, so this disposal reaches every user of that shared instance.
                FrameBufferCache.getInstance().dispose();
                surfaceTextureHelper.dispose();
            }
        });
    }

    @Override
    public Frame renderFrame(Frame data) {
        // Returns null; frames enter through newFrameReady rather than renderFrame.
        return null;
    }
}
