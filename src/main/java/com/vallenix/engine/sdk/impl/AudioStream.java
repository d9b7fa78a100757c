/*
 * Describes an audio source: its sample rate, its channel count, a volume factor and a source
 * mode. All fields are set only in the constructors.
 */
package com.vallenix.engine.sdk.impl;

public class AudioStream {
    private int sampleRate;
    private int numChannels;
    private float volum;
    private int mode;

    /**
     * The short form uses volume 1 and mode SOURCEMODENOMAL (0).
     */
    public AudioStream(int sampleRate, int numChannels) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.volum = 1;
        this.mode = SOURCEMODENOMAL;
    }

    public AudioStream(int sampleRate, int numChannels, float volum, int mode) {
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.volum = volum;
        this.mode = mode;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public float getVolum() {
        return volum;
    }

    public int getMode() {
        return mode;
    }

    /**
     * The possible values for mode.
     */
    public static final int SOURCEMODENOMAL = 0;
    public static final int SOURCEMODEDRIVERSOURCE = 1;
}
