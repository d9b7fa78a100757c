/*
 * Lifecycle calls plus recorded and speaker PCM, each passed as an array slice.
 */
package com.vallenix.engine.record.audio;

public interface IAudioAecProcessor {
    void start();
    void stop();
    void destroy();
    void onRecordedPcmData(byte[] data, int offset, int size);
    void onSpeakerPcmData(byte[] data, int offset, int size);
}
