/*
 * Local engine events, plus the inherited audioStreamTypeChanged. LocalEngineCallbackImpl relays
 * each of them to the registered receiver.
 */
package com.vallenix.engine.sdk.api;

public interface LocalEngineCallback extends VolumeStreamChangedCallback {
    void onVideoFrameReceived(int width, int height);
    void onRecordFileReady(String path);
    void onRecordError(int error, int arg);
    void onAudioRecordingStart();
    void onAudioRecordingStop();
}
