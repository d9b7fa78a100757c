// Stand-in for the WebRTC fork's org.webrtc.CameraVideoCapturer (not the library): a camera frame source
// with its event and switch callbacks.
package org.webrtc;

public interface CameraVideoCapturer extends VideoCapturer {

    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String errorDescription);
    }

    /** Moves to the next camera. */
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    /** Moves to a camera facing the other way. */
    void switchCameraOpposite(CameraSwitchHandler switchEventsHandler);

    boolean hasFrontCamera();

    boolean isFrontCamera();

    CameraEnumerationAndroid.CaptureFormat getCaptureFormat();
}
