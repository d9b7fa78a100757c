/*
 * Holds the sample rate, channel count, delay and mode for a mix; the mode is fixed at
 * construction and is 0 with the three-argument constructor, while setDelay can change the delay
 * later.
 */
package com.vallenix.engine.sdk.impl;

public class MixParam {

  /**
   * Mode values for the four-argument constructor, which stores whatever int it is given without
   * checking it.
   */
  public static final int MIXMODESINGLEANDASYNC = 1;
  public static final int USEPIPELINEWITHPLAYOUT = 3;

  private int sampleRate;
  private int numChannels;
  private int usedDelay;
  private int mode;

  public MixParam(final int sampleRate, final int numChannels, final int usedDelay, int mode) {
    this.sampleRate = sampleRate;
    this.numChannels = numChannels;
    this.usedDelay = usedDelay;
    this.mode = mode;
  }

  public MixParam(final int sampleRate, final int numChannels, final int usedDelay) {
    this.sampleRate = sampleRate;
    this.numChannels = numChannels;
    this.usedDelay = usedDelay;
    this.mode = 0;
  }

  public int getMode() {
    return mode;
  }

  public int getNumChannels() {
    return numChannels;
  }

  public int getSamplerate() {
    return sampleRate;
  }

  public void setDelay(int aDelay) {
    this.usedDelay = aDelay;
  }
}
