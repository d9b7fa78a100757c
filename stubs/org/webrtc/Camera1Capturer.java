// Stand-in for the WebRTC fork's Camera1 capturer (not the library). The JVM host has no camera: a capture
// "opens" at once on the helper's thread and reports opening, start and first frame to its callers, then
// delivers no pixels. Switching moves between the enumerator's devices.
package org.webrtc;

import android.content.Context;
import android.os.Handler;

class Camera1Capturer implements CameraVideoCapturer {
    private final CameraEnumerator enumerator;
    private final CameraEventsHandler events;
    private String cameraName;
    private Handler handler;
    private CapturerObserver observer;
    private CameraEnumerationAndroid.CaptureFormat format;
    private boolean capturing;

    Camera1Capturer(CameraEnumerator enumerator, String cameraName, CameraEventsHandler events) {
        this.enumerator = enumerator;
        this.cameraName = cameraName;
        this.events = events;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.handler = helper.getHandler();
        this.observer = observer;
    }

    @Override
    public void startCapture(final int width, final int height, final int framerate) {
        if (handler == null) throw new IllegalStateException("CameraCapturer must be initialized before calling startCapture.");
        handler.post(() -> {
            if (capturing) return;
            capturing = true;
            format = new CameraEnumerationAndroid.CaptureFormat(width, height, framerate);
            if (events != null) events.onCameraOpening(cameraName);
            observer.onCapturerStarted(true);
            if (events != null) events.onFirstFrameAvailable();
        });
    }

    @Override
    public void stopCapture() {
        if (handler == null) return;
        ThreadUtils.invokeAtFrontUninterruptibly(handler, () -> {
            if (!capturing) return;
            capturing = false;
            observer.onCapturerStopped();
            if (events != null) events.onCameraClosed();
        });
    }

    @Override
    public void dispose() { stopCapture(); }

    @Override
    public void switchCamera(CameraSwitchHandler switchHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchHandler != null) switchHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int index = java.util.Arrays.asList(names).indexOf(cameraName);
        switchTo(names[(index + 1) % names.length], switchHandler);
    }

    @Override
    public void switchCameraOpposite(CameraSwitchHandler switchHandler) {
        boolean front = isFrontCamera();
        for (String name : enumerator.getDeviceNames()) {
            if (enumerator.isFrontFacing(name) != front) {
                switchTo(name, switchHandler);
                return;
            }
        }
        if (switchHandler != null) switchHandler.onCameraSwitchError("No camera facing the other way.");
    }

    /**
     * This stub switches at once on the caller's thread and reports success even when no capture
     * is running; the library's capturer reports an error when the camera is not running and
     * reports done only after the new camera session opens.
     */
    private void switchTo(String name, CameraSwitchHandler switchHandler) {
        cameraName = name;
        if (capturing && events != null) events.onCameraOpening(name);
        if (switchHandler != null) switchHandler.onCameraSwitchDone(enumerator.isFrontFacing(name));
    }

    @Override
    public boolean hasFrontCamera() {
        for (String name : enumerator.getDeviceNames()) if (enumerator.isFrontFacing(name)) return true;
        return false;
    }

    @Override
    public boolean isFrontCamera() { return enumerator.isFrontFacing(cameraName); }

    @Override
    public CameraEnumerationAndroid.CaptureFormat getCaptureFormat() { return format; }
}
