/*
 * Lifecycle of a video processing job: start, float progress, end with a result, or cancel.
 */
package com.vallenix.engine.sdk.api;

public interface VideoProcessCallback {
    void OnStart();
    void OnProgress(float progress);
    void OnEnd(int result);
    void OnCancel();
}
