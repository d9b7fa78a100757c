/*
 * Receives processed frames, failures with a code and message, and completion with a success flag.
 */
package com.vallenix.engine.record.audio;

public interface IAudioAecProcessorCallback {
    void onAudioAecProcessedData(AudioFrame audioFrame);
    void onAudioAecProcessFailed(int opCode, String msg);
    void onAudioAecProcessComplete(boolean succeed);
}
