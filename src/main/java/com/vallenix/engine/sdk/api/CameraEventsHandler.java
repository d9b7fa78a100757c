/*
 * Extends WebRTC's camera events handler and redeclares its methods. Only onFirstFrameAvailable
 * has a default, so implementers may skip it and must supply the rest.
 */
package com.vallenix.engine.sdk.api;

public interface CameraEventsHandler extends org.webrtc.CameraVideoCapturer.CameraEventsHandler {
    void onCameraError(String errorDescription);
    void onCameraDisconnected();
    void onCameraFreezed(String errorDescription);
    void onCameraOpening(String cameraName);
    default void onFirstFrameAvailable() {}
    void onCameraClosed();
}
