/*
 * Drives screen capture through the WebRTC screen capturer and forwards each frame to the render
 * pipeline through the inherited newFrameReady. startCapture resets the counters, starts the
 * capturer and arms a one-shot watchdog on a private handler thread. onFrameCaptured discards the
 * first frames of each run and counts the rest. stopCapture stops the capturer, cancels the
 * watchdog and turns the count into an average frame rate, while release disposes the capturer and
 * ends the thread.
 */
package com.vallenix.engine.render.source;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Log;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.render.base.Frame;

import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;

public class ScreenRenderSource extends RenderSource implements VideoCapturer.CapturerObserver {
    private static final String TAG = "ScreenRenderSource";

    private ScreenCapturerAndroid screenCapturerAndroid;
    private HandlerThread deliverThread = null;
    private Handler deliverHandler = null;

    /**
     * Watchdog delay in milliseconds and frames discarded per start; discarded frames are not
     * counted, so a run needs at least seven frames within 5000 ms to keep the watchdog quiet.
     */
    private static final int
            SOURCE_ALIVE_DETECT_TIME = 5000,
            STARTUP_FRAME_NUM        = 6;
    private Object frameCountLock = new Object();
    private long sourceFrameCount = 0, duration = 0, startTime = 0;
    private float sourceFPS = 0;
    private int incomingFrameNum = 0;
    private ScreenRenderSourceCallback screenRenderSourceCallback = null;

    public ScreenRenderSource(Context context, Intent intent, MediaProjection.Callback
            projectionCallback, ScreenRenderSourceCallback screenRenderSourceCallback) {
        super(context);
        screenCapturerAndroid = new ScreenCapturerAndroid(intent, projectionCallback);
        // Registers this object as the observer, so captured frames arrive in onFrameCaptured
        // through the inherited surfaceTextureHelper.
        screenCapturerAndroid.initialize(surfaceTextureHelper, context, this);
        deliverThread = new HandlerThread("ScreenCaptureDeliver");
        deliverThread.start();
        // The startup watchdog runs on this handler, and release clears its queue before quitting
        // the thread.
        deliverHandler = new Handler(deliverThread.getLooper());
        this.screenRenderSourceCallback = screenRenderSourceCallback;
        Logger.i(TAG, "ScreenRenderSource ctor");
    }

    @Override
    public void onCapturerStarted(boolean success) {}

    @Override
    public void onCapturerStopped() {}

    @Override
    public void onFrameCaptured(Frame frameRef) {
        // drop the first few frames after capture starts
        if (incomingFrameNum < STARTUP_FRAME_NUM) {
            ++incomingFrameNum;
            // Discarded frames are still unlocked so they are handed back rather than held.
            frameRef.unLock();
            return;
        }

        // Only frames past the startup ones count toward the watchdog and the average fps.
        ++sourceFrameCount;

        newFrameReady(frameRef, 0);
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp,
            int rotation, long
            timestampNs) {}

    @Override
    public void release() {
        screenCapturerAndroid.dispose();
        // Removing pending callbacks drops an armed watchdog so it cannot fire after the thread
        // quits.
        deliverHandler.removeCallbacksAndMessages(null);
        deliverThread.quit();

        super.release();
    }

    public int startCapture(int videoWidth, int videoHeight, int fps) {
        startTime = SystemClock.elapsedRealtime();
        sourceFrameCount = 0;
        duration = 0;
        // Resetting incomingFrameNum makes every new run discard its first six frames again.
        incomingFrameNum = 0;

        surfaceTextureHelper.setFrameRate(fps);
        try {
            screenCapturerAndroid.startCapture(videoWidth, videoHeight, 30);
        } catch (IllegalStateException exp) {
            exp.printStackTrace();
            Logger.i(TAG, "startCapture failed with exception: " + exp.toString());
            // On failure the watchdog is not armed and the caller gets -1; success returns 0.
            return -1;
        }

        // check if source send frames in some time.
        deliverHandler.postDelayed(new Runnable() {
            public void run() {
                // Runs once; stopCapture removes it, so stopping within 5000 ms never reports an
                // error.
                if (sourceFrameCount == 0) {
                    if (screenRenderSourceCallback != null) {
                        screenRenderSourceCallback.onScreenCaptureError(0);
                    }
                    Logger.i(TAG,
                            "startCapture, no source frame in 5000 ms.");
                }
            }
        }, SOURCE_ALIVE_DETECT_TIME);

        return 0;
    }

    public void stopCapture() {
        screenCapturerAndroid.stopCapture();
        deliverHandler.removeCallbacksAndMessages(null);

        duration = SystemClock.elapsedRealtime() - startTime;

        if (duration == 0) {
            sourceFPS = 0;
            Logger.e(TAG, "ScreenRenderSource.stopCapture, no duration");
        } else {
            synchronized (frameCountLock) {
                if (sourceFrameCount == 0) {
                    Logger.e(TAG,
                            "ScreenRenderSource.stopCapture, no sourceFrameCount");
                }

                // Average over the whole run in frames per second, e.g. 294 counted frames over
                // 9800 ms gives 294 * 1000 / 9800 = 30.0.
                sourceFPS = (sourceFrameCount * 1000f) / duration;
            }
        }

        Log.i(TAG, "fps:" + sourceFPS);
    }

    public float getSourceFpsTotal() {
        return sourceFPS;
    }
}
