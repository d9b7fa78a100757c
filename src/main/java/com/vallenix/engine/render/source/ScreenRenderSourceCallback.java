/*
 * Reports a screen capture failure from the render source as an int code.
 */
package com.vallenix.engine.render.source;

public interface ScreenRenderSourceCallback {
    void onScreenCaptureError(int error);
}
