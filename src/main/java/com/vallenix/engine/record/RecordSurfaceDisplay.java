/*
 * Draws frames pushed through newFrameReady onto a swap chain that GLRenderEngine builds over the
 * current SurfaceTexture. The engine lock is taken with the first texture and held until release,
 * across any detach and reattach. One monitor guards the swap chain, the config and the lock
 * state.
 */
package com.vallenix.engine.record;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.vallenix.engine.playerv2.DisplayConfig;
import com.vallenix.engine.render.GLRenderEngine;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.base.IRenderTarget;
import com.vallenix.engine.render.view.DisplaySurfaceInterface;

import org.webrtc.VideoRenderer;

/**
 * Shows the record preview on a SurfaceTexture through GLRenderEngine, like YLPlayer does for
 * playback. Frames that arrive without a surface are unlocked unseen.
 */
public class RecordSurfaceDisplay implements IRenderTarget, DisplaySurfaceInterface {
    private GLRenderEngine.SwapChain swapChain;
    private DisplayConfig config;
    /**
     * Hash of the attached texture; detach only destroys the chain when it is handed a texture
     * with the same hash.
     */
    private int attachedCode;
    private boolean engineLocked;

    public RecordSurfaceDisplay(SurfaceTexture texture, DisplayConfig config) {
        if (texture != null) {
            setDisplaySurfaceTexture(texture, config);
        }
    }

    @Override
    public synchronized void setDisplaySurfaceTexture(SurfaceTexture texture, DisplayConfig config) {
        // Attaching a new texture first destroys the old texture's chain, so a display holds at
        // most one chain.
        if (swapChain != null) {
            GLRenderEngine.getInstance().destroySwapChain(swapChain);
        } else if (!engineLocked) {
            GLRenderEngine.getInstance().lock();
            engineLocked = true;
        }
        this.config = config != null ? config : new DisplayConfig();
        swapChain = GLRenderEngine.getInstance().createSwapChain(new Surface(texture));
        // The chain holds this same config object, so setRotation changes what it renders,
        // including a config the caller supplied.
        swapChain.config = this.config;
        attachedCode = texture.hashCode();
    }

    @Override
    public synchronized void detachFromSurfaceTexture(SurfaceTexture texture) {
        if (swapChain != null && texture.hashCode() == attachedCode) {
            GLRenderEngine.getInstance().destroySwapChain(swapChain);
            swapChain = null;
            attachedCode = 0;
        }
    }

    /** Display rotation in degrees, added to each frame's own. */
    public synchronized void setRotation(int rotation) {
        if (config != null) {
            config.rotation = rotation;
        }
    }

    @Override
    public void newFrameReady(Frame frame, int index) {
        GLRenderEngine.SwapChain chain;
        // Only the read of the chain is locked; rendering happens outside the monitor, so setters
        // are not blocked during a draw.
        synchronized (this) {
            chain = swapChain;
        }
        if (chain != null) {
            GLRenderEngine.getInstance().renderFrame(chain, new VideoRenderer.I420Frame(frame));
        } else {
            frame.unLock();
        }
    }

    @Override
    public int nextAvailableFrameIndex() {
        return 0;
    }

    public synchronized void release() {
        if (swapChain != null) {
            GLRenderEngine.getInstance().destroySwapChain(swapChain);
            swapChain = null;
        }
        // Unlocks only once; a later setDisplaySurfaceTexture locks the engine again.
        if (engineLocked) {
            GLRenderEngine.getInstance().unLock();
            engineLocked = false;
        }
    }
}
