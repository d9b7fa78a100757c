/*
 * Receives recorded microphone audio as PCM, iSAC, AAC or Opus, each with a time in milliseconds,
 * and a no-speech timeout. The recording start, stop and delay events have defaults, so
 * implementers need only the data methods and the timeout.
 */
package com.vallenix.engine.sdk.api;

public interface MicrophoneRecordingCallback {
    void onMicrophoneRecordedPcmData(byte[] data, int milliseconds);
    void onMicrophoneRecordedIsacData(byte[] data, int length, int milliseconds);
    void onMicrophoneRecordedAacData(byte[] data, int length, int milliseconds);
    void onMicrophoneRecordedOpusData(byte[] data, int length, int milliseconds);
    void onNoSpeechTimeoutEvent();
    default void onAudioRecordingStart() {}
    default void onAudioRecordingStop() {}
    /** Returns the delay the receiver applied; 0 when it ignores the event. */
    default int onDelayEvent(int rttDelay) { return 0; }
}
