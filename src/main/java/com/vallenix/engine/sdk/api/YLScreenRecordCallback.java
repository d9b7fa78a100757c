/*
 * Screen recording lifecycle: started, paused, resumed, stopped with the file path, or failed with
 * two codes.
 */
package com.vallenix.engine.sdk.api;

public interface YLScreenRecordCallback {
    void onRecordStarted();
    void onRecordPaused();
    void onRecordResumed();
    void onRecordStopped(String path);
    void onRecordFailed(int what, int extra);
}
