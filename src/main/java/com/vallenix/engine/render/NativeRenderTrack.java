/*
 * Bridges a native render track handle to a VideoRenderTrack: native code calls OnFrame with three
 * planes and strides, which are wrapped into an I420Frame and forwarded. The handle from create()
 * is zeroed by destroy(), after which OnFrame drops frames.
 */
package com.vallenix.engine.render;

import java.nio.ByteBuffer;

import org.webrtc.VideoRenderer;

public class NativeRenderTrack {
    private VideoRenderTrack renderTrack;
    /**
     * Zero means not created or already destroyed.
     */
    private long nativeRenderTrack = 0;

    private native long create();
    private native void destroy(long nativeRenderTrack);

    public long getNativeRenderTrack() {
        return nativeRenderTrack;
    }

    public NativeRenderTrack() {
        this.renderTrack = new VideoRenderTrack();
        this.nativeRenderTrack = create();
    }

    public NativeRenderTrack(VideoRenderTrack renderTrack) {
        this.renderTrack = renderTrack;
        this.nativeRenderTrack = create();
    }

    public void setRenderCallback(VideoRenderer.Callbacks callbacks) {
        renderTrack.setRenderCallback(callbacks);
    }

    public synchronized void OnFrame(int width, int height, int rotationDegree, ByteBuffer dataY, ByteBuffer dataU, ByteBuffer dataV, int strideY, int strideU, int strideV, long nativeFramePointer, int sarNum, int sarDen) {
        // Checked under the same monitor as destroy, so no frame is forwarded once destroy has
        // returned.
        if (nativeRenderTrack == 0) return;
        ByteBuffer[] yuvPlanes = new ByteBuffer[]{dataY, dataU, dataV};
        int[] yuvStrides = new int[]{strideY, strideU, strideV};

        VideoRenderer.I420Frame frame = new VideoRenderer.I420Frame(width, height, rotationDegree, yuvStrides, yuvPlanes, nativeFramePointer, sarNum, sarDen);
        renderTrack.OnFrame(frame);
    }

    public synchronized void destroy() {
        // Zeroing under the lock means repeated destroy calls reach the native destroy only once.
        if (nativeRenderTrack != 0) destroy(nativeRenderTrack);
        nativeRenderTrack = 0;
    }
}
