/*
 * Signals when audio recording on the device starts and when it stops.
 */
package com.vallenix.engine.sdk.api;

public interface YLDeviceCallback {
    void onAudioRecordingStart();
    void onAudioRecordingStop();
}
