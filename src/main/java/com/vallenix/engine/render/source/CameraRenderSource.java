/*
 * Opens a WebRTC Camera1 capturer, passes its texture frames through a BaseFilter that applies
 * mirroring and optional scaling, and pushes the result down the render chain. Byte-buffer frames
 * and start/stop events go to a CaptureCallback instead. The constructor picks the device, binds
 * it to the inherited SurfaceTextureHelper and reports failure on the main thread. startPreview
 * must follow construction, and each call resets the startup counter shared by both frame paths,
 * so the first six frames are dropped again. Frames are counted only between startCountFrames and
 * stopCountFrames.
 */
package com.vallenix.engine.render.source;

import android.content.Context;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vallenix.engine.common.Logger;
import com.vallenix.engine.common.util.FPSCounterTool;
import com.vallenix.engine.render.base.Frame;
import com.vallenix.engine.render.filter.BaseFilter;
import com.vallenix.engine.render.filter.MatrixUtil;
import com.vallenix.engine.sdk.impl.EngineManager;
import com.vallenix.engine.sdk.impl.LiveEngine;

import org.json.JSONObject;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.ContextUtils;
import org.webrtc.TextureProcessMatrix;
import org.webrtc.VideoCapturer;

public class CameraRenderSource extends RenderSource
    implements VideoCapturer.CapturerObserver {
    private final static String TAG = "CameraRenderSource";

    /**
     * Number of frames discarded after each startPreview while dropping is enabled; with 6, the
     * seventh frame is the first one passed on.
     */
    private final static int STARTUP_FRAME_NUM = 6;

    public interface CaptureCallback {
        void onCapturerStarted(boolean success);
        void onCapturerStopped();

        /**
         * Receives byte-buffer frames only after the startup frames have been dropped, with the
         * arguments passed through unchanged.
         */
        void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp, int orientation, long frameId);
    }

    private CameraVideoCapturer mCameraCapture;
    private CameraVideoCapturer.CameraEventsHandler mEventsHandler;
    /**
     * Requested capture size and rate, read only at the next startPreview, so setCaptureParam does
     * not change a capture that is already running.
     */
    private int mCaptureWith = 1280;
    private int mCaptureHeight = 720;
    private int mCaptureFps = 30;
    private CaptureCallback mCaptureCallback;

    private boolean mIsRecording = false;
    private long mCaptureFramesCount;
    private boolean mCaptureMirroredImage = false;

    /**
     * Counts dropped startup frames; both the byte-buffer and the texture path increment it, so
     * the six dropped frames may come from either path.
     */
    private int mIncomingFrameNum = 0;
    private boolean mIsHuaweiMagicWindow = false;
    private BaseFilter mFilter;
    private FPSCounterTool fpsCounterTool;
    /**
     * Fallback device indexes, overridable from the engine params, used when no camera faces the
     * requested way; they are reduced modulo the device count before use.
     */
    private int defaultFrontCameraIndex = 1;
    private int defaultBackCameraIndex = 0;
    private boolean mDropBlackFrames = true;

    public CameraRenderSource(Context ctx, CaptureCallback captureCallback,
            final CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean isFront, boolean isCaptureToTexture) {
        this(ctx, captureCallback, eventsHandler, isFront, isCaptureToTexture, true);
    }

    /**
     * Reads optional overrides from a JSON string whose "cameraParams" member is itself a
     * JSON-encoded string, e.g. {"cameraParams":"{\"defaultBackCameraIndex\":2}"}; any parse error
     * is logged and leaves the current indexes unchanged.
     */
    private void applyEngineParam(String params) {
        try {
            JSONObject json = new JSONObject(params);
            if (json.has("cameraParams")) {
                String cameraParamsStr = json.getString("cameraParams");
                JSONObject cameraParamsJson = new JSONObject(cameraParamsStr);
                if (cameraParamsJson.has("defaultFrontCameraIndex")) {
                    defaultFrontCameraIndex = cameraParamsJson.getInt("defaultFrontCameraIndex");
                }
                if (cameraParamsJson.has("defaultBackCameraIndex")) {
                    defaultBackCameraIndex = cameraParamsJson.getInt("defaultBackCameraIndex");
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "applyEngineParam: JSONException:" + e.toString());
        }
    }

    /**
     * Returns the first device facing the requested way whose capturer is created, else the device
     * at the configured default index, else null; a null capturer from the enumerator moves the
     * search on to the next candidate.
     */
    private CameraVideoCapturer createCameraCapturer(CameraEnumerator enumerator, final CameraVideoCapturer.CameraEventsHandler eventsHandler,
            boolean isFront, boolean isCaptureToTexture) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find a camera facing the requested way
        if (isFront) {
            Log.d(TAG, "Looking for front facing cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logger.i(TAG, "createCameraCapturer: Creating front facing camera capturer, deviceName: " + deviceName);
                    CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, eventsHandler, isCaptureToTexture);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        } else {
            Log.d(TAG, "Looking for back facing cameras.");
            for (String deviceName : deviceNames) {
                if (enumerator.isBackFacing(deviceName)) {
                    Logger.i(TAG, "createCameraCapturer: Creating back camera capturer, deviceName: " + deviceName);
                    CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, eventsHandler, isCaptureToTexture);
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        // Otherwise fall back to the configured default camera index
        if (deviceNames.length > 0) {
            // Example: default front index 1 with a single device gives 1 % 1 = 0, so the only
            // camera is used.
            int defaultCameraIndex = (isFront ? defaultFrontCameraIndex : defaultBackCameraIndex);
            Logger.i(TAG, "createCameraCapturer: use index: " + (defaultCameraIndex % deviceNames.length) + ",deviceName:" +
                    deviceNames[defaultCameraIndex % deviceNames.length]);
            CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceNames[defaultCameraIndex % deviceNames.length], eventsHandler, isCaptureToTexture);
            if (videoCapturer != null) {
                return videoCapturer;
            }
        }

        Logger.e(TAG, "create video camera error");
        return null;
    }

    public CameraEnumerationAndroid.CaptureFormat getCaptureFormat() {
        if (mCameraCapture != null) {
            return mCameraCapture.getCaptureFormat();
        }
        return null;
    }

    public int getRenderFps() {
        if (fpsCounterTool != null) {
            FPSCounterTool.FPSInfo info = fpsCounterTool.getFPSInfo();
            // Average rate over the counter's window, e.g. 90 frames in 3000 ms gives 30; a zero
            // duration returns 0 instead of dividing by zero.
            if (info.durationMs > 0) {
                return (int)(info.frameCnt * 1000.0 / info.durationMs);
            }
        }
        return 0;
    }

    public boolean hasFrontCamera() {
        if (mCameraCapture == null) {
            return false;
        }
        return mCameraCapture.hasFrontCamera();
    }

    public boolean isFrontCamera() {
        if (mCameraCapture == null) {
            return false;
        }
        return mCameraCapture.isFrontCamera();
    }

    @Override
    public void onByteBufferFrameCaptured(byte[] data, int width, int height, long timestamp, int orientation, long frameId) {
        // Drops the first frames after startPreview without calling the callback.
        if (mIncomingFrameNum < STARTUP_FRAME_NUM && mDropBlackFrames) {
            mIncomingFrameNum++;
            return;
        }
        if (mCaptureCallback != null) {
            mCaptureCallback.onByteBufferFrameCaptured(data, width, height, timestamp, orientation, frameId);
        }
    }

    @Override
    public void onCapturerStarted(boolean data) {
        if (mCaptureCallback != null) {
            mCaptureCallback.onCapturerStarted(data);
        }
    }

    @Override
    public void onCapturerStopped() {
        if (mCaptureCallback != null) {
            mCaptureCallback.onCapturerStopped();
        }
    }

    @Override
    public void onFrameCaptured(Frame frame) {
        // Ticks before the startup check, so dropped frames still count toward getRenderFps.
        fpsCounterTool.frameTick();

        if (mIncomingFrameNum < STARTUP_FRAME_NUM && mDropBlackFrames) {
            mIncomingFrameNum++;
            // The dropped frame is unlocked here because it never reaches the filter.
            frame.unLock();
            return;
        }

        // Created on the first frame that is kept, using the application context.
        if (mFilter == null) {
            mFilter = new BaseFilter(ContextUtils.getApplicationContext());
        }
        // A front camera is flipped horizontally unless mirrored output is requested; every other
        // case resets to identity, so a camera switch takes effect on the next frame.
        if (isFrontCamera() && !mCaptureMirroredImage) {
            MatrixUtil.setFlipX(mFilter.getTexMatrix(), 0);
        } else {
            Matrix.setIdentityM(mFilter.getTexMatrix(), 0);
        }
        // When that flag is on, the frame is scaled uniformly by height/width: a 1280x720 frame
        // gives 720/1280 = 0.5625, so x and y scale by 0.5626 and z by 0. The added 0.0001 keeps
        // the scale above zero.
        if (mIsHuaweiMagicWindow) {
            Matrix.setIdentityM(mFilter.getMVPMatrix(), 0);
            float ratio = frame.getHeight() * 1.0f / frame.getWidth();
            Matrix.scaleM(mFilter.getMVPMatrix(), 0, 0.0001f + ratio, 0.0001f + ratio, 0);
        } else {
            Matrix.setIdentityM(mFilter.getMVPMatrix(), 0);
        }

        Frame f = mFilter.renderFrame(frame);

        // Sub-window index 0; RenderSource forwards the filtered frame straight to deliverFrame.
        newFrameReady(f, 0);
        // Only kept frames are counted while recording.
        if (mIsRecording) {
            mCaptureFramesCount++;
        }
    }

    @Override
    public void release() {
        // The capturer is disposed before the base release disposes the helper it was bound to;
        // the callbacks are cleared so that later events are not forwarded.
        if (mCameraCapture != null) {
            mCameraCapture.dispose();
            mCameraCapture = null;
        }
        if (mFilter != null) {
            mFilter.release();
        }
        mCaptureCallback = null;
        mEventsHandler = null;
        super.release();
    }

    public void setCaptureParam(int width, int height, int fps) {
        mCaptureWith = width;
        mCaptureHeight = height;
        mCaptureFps = fps;
    }

    public void startCountFrames() {
        mIsRecording = true;
        mCaptureFramesCount = 0;
    }

    public void startPreview() {
        if (mCameraCapture == null) {
            // Without a capturer the error is posted to the main thread; the runnable checks the
            // handler again because release may have cleared it in the meantime.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mEventsHandler != null) {
                        mEventsHandler.onCameraError("start preview failed: no camera available");
                    }
                }
            });
        } else {
            // Resets the counter so each preview start drops its own startup frames.
            mIncomingFrameNum = 0;
            // With the CaptureFpsByTimer flag, the camera runs at 30 fps and the helper is given
            // the requested rate; otherwise the helper gets -1 and the camera itself is asked for
            // the requested rate.
            if (LiveEngine.getSourceFlag("CaptureFpsByTimer")) {
                surfaceTextureHelper.setFrameRate(mCaptureFps);
                mCameraCapture.startCapture(mCaptureWith, mCaptureHeight, 30);
            } else {
                surfaceTextureHelper.setFrameRate(-1);
                mCameraCapture.startCapture(mCaptureWith, mCaptureHeight, mCaptureFps);
            }
        }
    }

    public void stopPreview() {
        if (mCameraCapture == null) {
            return;
        }

        // Exceptions from stopping are printed and swallowed, so stopPreview does not throw from
        // the capturer.
        try {
            mCameraCapture.stopCapture();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * switchCamera and switchCameraOpposite delegate to the capturer and do nothing when no
     * capturer was created.
     */
    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler switchEventHandler) {
        if (mCameraCapture == null) {
            return;
        }
        mCameraCapture.switchCamera(switchEventHandler);
    }

    public void switchCameraOpposite(CameraVideoCapturer.CameraSwitchHandler switchEventHandler) {
        if (mCameraCapture == null) {
            return;
        }
        mCameraCapture.switchCameraOpposite(switchEventHandler);
    }

    /**
     * Main constructor: isEnumeratorCaptureToTexture configures the enumerator, while
     * isCaptureToTexture is passed to each capturer it creates; the five-argument form passes true
     * for the former.
     */
    public CameraRenderSource(Context ctx, CaptureCallback captureCallback,
            final CameraVideoCapturer.CameraEventsHandler eventsHandler, boolean isFront, boolean isCaptureToTexture, boolean isEnumeratorCaptureToTexture) {
        super(ctx);

        mEventsHandler = eventsHandler;
        mCaptureCallback = captureCallback;
        // Engine params are applied before enumeration, so overridden default indexes affect the
        // device choice.
        applyEngineParam(EngineManager.getInstance().GetEngineParams());

        CameraEnumerator enumerator = new Camera1Enumerator(isEnumeratorCaptureToTexture);
        mCameraCapture = createCameraCapturer(enumerator, eventsHandler, isFront, isCaptureToTexture);

        if (mCameraCapture != null) {
            // Binds the capturer to the inherited helper and registers this object as its
            // observer.
            mCameraCapture.initialize(surfaceTextureHelper, ctx, this);
        }
        // Creation failure is reported on the main thread, so the error arrives after the
        // constructor has returned.
        if (mCameraCapture == null && mEventsHandler != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mEventsHandler != null) {
                        mEventsHandler.onCameraError("create failed: could not found available camera");
                    }
                }
            });
        }

        fpsCounterTool = new FPSCounterTool(null);
    }

    public void captureMirroredImage(boolean enable) {
        mCaptureMirroredImage = enable;
    }

    /**
     * Number of kept texture frames since the last startCountFrames; it keeps its value after
     * stopCountFrames.
     */
    public long getCaptureFramesCount() {
        return mCaptureFramesCount;
    }

    public void setDropBlackFrames(boolean drop) {
        this.mDropBlackFrames = drop;
    }

    public void setIsHuaweiMagicWindow(boolean huaweiMagicWindow) {
        mIsHuaweiMagicWindow = huaweiMagicWindow;
    }

    public void setTextureProcessMatrix(TextureProcessMatrix mTextureProcessMatrix) {
        surfaceTextureHelper.setTextureProcessMatrix(mTextureProcessMatrix);
    }

    public void stopCountFrames() {
        mIsRecording = false;
    }
}
