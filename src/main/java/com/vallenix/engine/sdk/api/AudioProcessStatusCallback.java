/*
 * Reports detected audio events with a detail code, and the end of stream processing.
 */
package com.vallenix.engine.sdk.api;

public interface AudioProcessStatusCallback {
    void onAudioEventDetected(int event, int detail);
    void onAudioStreamProcessCompleted();
}
