/*
 * Receives the mix delay, recorded and speaker PCM with their rate and channel count, and mixed
 * data.
 */
package com.vallenix.engine.sdk.impl;

public interface MixCallback {
    void DelayValue(int delay);
    void OnRecordedPcmData(byte[] pcm, int sampleRate, int channelCount);
    void OnSpeakerPcmData(byte[] pcm, int sampleRate, int channelCount);
    void mixCallbackData(byte[] data);
}
