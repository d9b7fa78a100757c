package com.vallenix.engine.sdk.api;

public interface CameraEventsHandler {
    void onCameraError(String errorDescription);
    void onCameraDisconnected();
    void onCameraFreezed(String errorDescription);
    void onCameraOpening(String cameraName);
    default void onFirstFrameAvailable() {}
    void onCameraClosed();
}
