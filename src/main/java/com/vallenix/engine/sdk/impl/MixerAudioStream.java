/*
 * Describes one audio stream for a mixer. The builder's constructor takes the sample rate, channel
 * count and stream id. Volume, file path, master time shift, delay, master flag and driver mode
 * are optional and keep their defaults if no setter is called. build() copies every builder field
 * into a new stream that has getters only. Later setter calls on the same builder change only the
 * streams built after them.
 */
package com.vallenix.engine.sdk.impl;

public class MixerAudioStream {

  public static class MixerAudioStreamBuilder {
    private final int sampleRate;
    private final int numChannels;
    private final int streamID;
    /**
     * Defaults to 1.0f when setChannelVolume is never called.
     */
    private float channelVolume = 1.0f;
    private String streamFilePath;
    private long shifTimeOfMasterInUs;
    /**
     * Like shifTimeOfMasterInUs, this stays 0 unless its setter is called.
     */
    private int deleayTimeInMs;
    private boolean markAsMaster = false;
    /**
     * Driver mode defaults to SOURCE_TYPE_DRIVER (50), not SOURCE_TYPE_NORMAL (0).
     */
    private int driverMode = SOURCE_TYPE_DRIVER;

    public MixerAudioStreamBuilder(int sampleRate, int numChannels, int streamId) {
      this.sampleRate = sampleRate;
      this.numChannels = numChannels;
      this.streamID = streamId;
    }

    /**
     * Each call returns a new stream holding the builder's current values, so one builder can
     * produce several streams.
     */
    public MixerAudioStream build() {
      return new MixerAudioStream(this);
    }

    public MixerAudioStreamBuilder setChannelVolume(float aChannelVolume) {
      this.channelVolume = aChannelVolume;
      return this;
    }

    public MixerAudioStreamBuilder setDeleayTimeInMs(int aDeleayTimeInMs) {
      this.deleayTimeInMs = aDeleayTimeInMs;
      return this;
    }

    public MixerAudioStreamBuilder setDriverMode(int aDriverMode) {
      this.driverMode = aDriverMode;
      return this;
    }

    public MixerAudioStreamBuilder setMarkAsMaster(boolean markAsMaster) {
      this.markAsMaster = markAsMaster;
      return this;
    }

    public MixerAudioStreamBuilder setShifTimeOfMasterInUs(long aShifTimeOfMasterInUs) {
      this.shifTimeOfMasterInUs = aShifTimeOfMasterInUs;
      return this;
    }

    public MixerAudioStreamBuilder setStreamFilePath(String aStreaFilePath) {
      this.streamFilePath = aStreaFilePath;
      return this;
    }
  }

  private int sampleRate;
  private int numChannels;
  private int streamID;
  private float channelVolum;
  private String streamFilePath;
  private long shiftTimeOfMasterInUs;
  private int deleayTimeInMs;
  private boolean markAsMaster;
  private int driverMode;

  /**
   * Private, so streams can only be made through MixerAudioStreamBuilder.build(). Every field is
   * copied here, including defaults for options that were never set.
   */
  private MixerAudioStream(MixerAudioStreamBuilder aStreamBuilder) {
    this.sampleRate = aStreamBuilder.sampleRate;
    this.numChannels = aStreamBuilder.numChannels;
    this.channelVolum = aStreamBuilder.channelVolume;
    this.streamID = aStreamBuilder.streamID;
    this.streamFilePath = aStreamBuilder.streamFilePath;
    this.shiftTimeOfMasterInUs = aStreamBuilder.shifTimeOfMasterInUs;
    this.deleayTimeInMs = aStreamBuilder.deleayTimeInMs;
    this.markAsMaster = aStreamBuilder.markAsMaster;
    this.driverMode = aStreamBuilder.driverMode;
  }

  public float getChannelVolume() {
    return channelVolum;
  }

  public int getDeleayTimeInMs() {
    return deleayTimeInMs;
  }

  public int getDriverMode() {
    return driverMode;
  }

  public int getNumChannels() {
    return numChannels;
  }

  public int getSampleRate() {
    return sampleRate;
  }

  public long getShiftTimeOfMasterInUs() {
    return shiftTimeOfMasterInUs;
  }

  public String getStreamFilePath() {
    return streamFilePath;
  }

  public int getStreamID() {
    return streamID;
  }

  public boolean isMaster() {
    return markAsMaster;
  }

  /**
   * Values for driverMode. The builder uses SOURCE_TYPE_DRIVER unless setDriverMode is called.
   */
  public static final int SOURCE_TYPE_NORMAL = 0;
  public static final int SOURCE_TYPE_DRIVER = 50;
}
