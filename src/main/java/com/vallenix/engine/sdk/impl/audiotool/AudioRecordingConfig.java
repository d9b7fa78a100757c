/*
 * Immutable once built: the constructor is private and there are no setters, so Builder is the
 * only way to make one. Each Builder setter changes one field of a scratch instance and returns
 * the builder for chaining. Unset fields keep Java defaults: 0 for the ints and false for the
 * flag.
 */
package com.vallenix.engine.sdk.impl.audiotool;

/**
 * How the engine records the microphone: pipeline, effects, rate, VAD timeout and bit rate.
 * Built through Builder; the pipeline type stays null unless set.
 */
public class AudioRecordingConfig {
    private PipelineType pipelineType;
    private int effectOptions;
    private int sampleRate;
    private int vadTimeOutMs;
    private int bitRate;
    private boolean needStartPlayoutAtBeginning;

    private AudioRecordingConfig() {
    }

    public PipelineType getPipelineType() {
        return pipelineType;
    }

    public int getEffectOptions() {
        return effectOptions;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getVadTimeOutMs() {
        return vadTimeOutMs;
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean getNeedStartPlayoutAtBeginning() {
        return needStartPlayoutAtBeginning;
    }

    public static class Builder {
        /**
         * The scratch instance the setters write into. It is never handed out, so later setter
         * calls cannot reach configs that were already built.
         */
        private final AudioRecordingConfig config = new AudioRecordingConfig();

        public Builder setPipelineType(PipelineType type) {
            config.pipelineType = type;
            return this;
        }

        public Builder setEffectOptions(int options) {
            config.effectOptions = options;
            return this;
        }

        public Builder setSampleRate(int sampleRate) {
            config.sampleRate = sampleRate;
            return this;
        }

        public Builder setVadTimeOutMs(int ms) {
            config.vadTimeOutMs = ms;
            return this;
        }

        public Builder setBitRate(int bitRate) {
            config.bitRate = bitRate;
            return this;
        }

        public Builder setNeedStartPlayoutAtBeginning(boolean need) {
            config.needStartPlayoutAtBeginning = need;
            return this;
        }

        public AudioRecordingConfig build() {
            // Copies every field into a new object, so one builder can produce several configs.
            // For example, build, then setSampleRate(48000), then build again gives two configs
            // that differ only in sampleRate.
            AudioRecordingConfig c = new AudioRecordingConfig();
            c.pipelineType = config.pipelineType;
            c.effectOptions = config.effectOptions;
            c.sampleRate = config.sampleRate;
            c.vadTimeOutMs = config.vadTimeOutMs;
            c.bitRate = config.bitRate;
            c.needStartPlayoutAtBeginning = config.needStartPlayoutAtBeginning;
            return c;
        }
    }
}
