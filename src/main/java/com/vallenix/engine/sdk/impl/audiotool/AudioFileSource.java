/*
 * Holds a sample rate, channel count and file path for an audio file, with no behaviour of its
 * own.
 */
package com.vallenix.engine.sdk.impl.audiotool;

public class AudioFileSource {

    protected int sampleRate;
    protected int numChannels;
    private String filePath;

    public AudioFileSource(int sampleRate, int numChannels, String filePath) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.filePath = filePath;
    }


}
