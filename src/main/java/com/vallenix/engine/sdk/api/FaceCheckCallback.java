/*
 * Reports whether a face is present, each time that state changes.
 */
package com.vallenix.engine.sdk.api;

public interface FaceCheckCallback {
    void onFaceStateChanged(boolean hasFace);
}
