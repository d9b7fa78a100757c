/*
 * Adapts the WebRTC capturer's camera-event interface to the engine's own CameraEventsHandler by
 * forwarding each of the six events with the same argument. The handler is fixed at construction
 * and may be null, in which case every event is dropped.
 */
package com.vallenix.engine.camera;

import com.vallenix.engine.sdk.api.CameraEventsHandler;

import org.webrtc.CameraVideoCapturer;

/**
 * Hands the capturer's camera events to the caller's CameraEventsHandler; a null handler drops
 * them.
 */
public class CameraEventWrapper implements CameraVideoCapturer.CameraEventsHandler {
    private final CameraEventsHandler handler;

    public CameraEventWrapper(CameraEventsHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCameraError(String errorDescription) {
        // Each event checks for null separately, since a null handler stays null for the wrapper's
        // whole life.
        if (handler != null) handler.onCameraError(errorDescription);
    }

    @Override
    public void onCameraDisconnected() {
        if (handler != null) handler.onCameraDisconnected();
    }

    @Override
    public void onCameraFreezed(String errorDescription) {
        if (handler != null) handler.onCameraFreezed(errorDescription);
    }

    @Override
    public void onCameraOpening(String cameraName) {
        if (handler != null) handler.onCameraOpening(cameraName);
    }

    @Override
    public void onFirstFrameAvailable() {
        if (handler != null) handler.onFirstFrameAvailable();
    }

    @Override
    public void onCameraClosed() {
        if (handler != null) handler.onCameraClosed();
    }
}
