/*
 * Forwards each frame to a replaceable callback, or releases it at once with renderFrameDone when
 * none is set; synchronization keeps a swap from interleaving with a delivery.
 */
package com.vallenix.engine.render;

import org.webrtc.VideoRenderer;

public class VideoRenderTrack {
    private VideoRenderer.Callbacks renderer;

    public VideoRenderTrack() {

    }

    public VideoRenderTrack(VideoRenderer.Callbacks renderer) {
        this.renderer = renderer;
    }

    public synchronized void setRenderCallback(VideoRenderer.Callbacks renderer) {
        this.renderer = renderer;
    }

    public synchronized void OnFrame(VideoRenderer.I420Frame frame) {
        if (renderer != null) {
            renderer.renderFrame(frame);
        } else {
            VideoRenderer.renderFrameDone(frame);
        }
    }
}
