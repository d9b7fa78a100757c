/*
 * Receives each audio frame as it becomes ready.
 */
package com.vallenix.engine.record.audio;

public interface IAudioTarget {
    void newAudioDataReady(AudioFrame audioFrame);
}
