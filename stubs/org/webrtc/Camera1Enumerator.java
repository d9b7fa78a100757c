// Stand-in for the WebRTC fork's org.webrtc.Camera1Enumerator (not the library): lists the android.hardware.Camera
// devices and makes stand-in capturers for them (see Camera1Capturer).
package org.webrtc;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

public class Camera1Enumerator implements CameraEnumerator {
    private final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) { this.captureToTexture = captureToTexture; }

    /** "Camera <index>, Facing <front|back>, Orientation <degrees>" for each camera. */
    @Override
    public String[] getDeviceNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names.add("Camera " + i + ", Facing " + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back")
                    + ", Orientation " + info.orientation);
        }
        return names.toArray(new String[0]);
    }

    @Override
    public boolean isFrontFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_FRONT; }

    @Override
    public boolean isBackFacing(String deviceName) { return facing(deviceName) == Camera.CameraInfo.CAMERA_FACING_BACK; }

    private int facing(String deviceName) {
        String[] names = getDeviceNames();
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                return info.facing;
            }
        }
        throw new IllegalArgumentException("No such camera: " + deviceName);
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler,
                                              boolean captureToTexture) {
        // This stub ignores both captureToTexture arguments, whereas the library passes the flag
        // on to the Camera1Capturer it creates.
        return new Camera1Capturer(this, deviceName, eventsHandler);
    }
}
