// Stand-in for the WebRTC fork's org.webrtc.ScreenCapturerAndroid (not the library). The JVM host has no
// MediaProjection: a capture starts and stops (reporting both) but delivers no frames.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent permissionData;
    private final MediaProjection.Callback projectionCallback;
    private Handler handler;
    private CapturerObserver observer;
    private boolean capturing;

    /** permissionData is the result of the screen-capture permission request. */
    public ScreenCapturerAndroid(Intent permissionData, MediaProjection.Callback projectionCallback) {
        this.permissionData = permissionData;
        this.projectionCallback = projectionCallback;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        if (observer == null) throw new RuntimeException("capturerObserver not set.");
        this.handler = helper.getHandler();
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // Sizes are ignored and the start is posted here, while WebRTC's class builds a sized
        // virtual display and reports before returning.
        handler.post(() -> {
            capturing = true;
            observer.onCapturerStarted(true);
        });
    }

    /** Ends the projection: its callback's onStop runs, as when the system stops it. */
    @Override
    public void stopCapture() {
        ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (!capturing) return;
            capturing = false;
            observer.onCapturerStopped();
            if (projectionCallback != null) projectionCallback.onStop();
        });
    }

    /**
     * Empty here, while WebRTC's class marks the capturer disposed.
     */
    @Override
    public void dispose() {}
}
