/*
 * Describes an audio format as sample rate, channel count, codec and mux format, and converts
 * between durations, sample counts and byte counts for it. Only the PCM codecs have a
 * bytes-per-sample entry in mAudioFormatSize, so each duration and size conversion returns -1 for
 * AAC.
 */
package com.vallenix.engine.sdk.impl.audiotool;

import java.util.HashMap;

public class AudioCommonParam {
    public enum StreamAttributes {
        NONE(0), READ(1), WRITE(1 << 1), AUDIO(1 << 2);

        private int value;

        private StreamAttributes(int numVal) {
            this.value = numVal;
        }

        public int value() {
            return value;
        }

        /**
         * Maps only the four single-flag values; a combined mask such as 7, or any unknown value,
         * yields NONE.
         */
        public static StreamAttributes valueOf(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return READ;
                case (1 << 1):
                    return WRITE;
                case (1 << 2):
                    return AUDIO;
            }
            return NONE;
        }
    }

    public enum AudioCodecFormat {
        PCMINT16, PCMFLOAT, AAC
    };

    public enum AudioMuxFormat {
        NONE, ADTS
    };

    public enum StreamStatus {
        NOMAL, // normal read or write
        // NOMOREDATA: no more data for now, but not EOF
        // EOF: stream closed
        NOMOREDATA, EOF
    };

    private int mSampleRateHz;
    private int mChannels;
    private AudioCodecFormat mAudioFormat;
    private AudioMuxFormat mAudioMuxFormat;

    /**
     * Bytes per sample of one channel; AAC has no entry.
     */
    private static HashMap<AudioCodecFormat, Integer> mAudioFormatSize = new HashMap<AudioCodecFormat, Integer>() {
        {
            put(AudioCodecFormat.PCMINT16, 2);
            put(AudioCodecFormat.PCMFLOAT, 4);
        }
    };

    /**
     * Equals 1048576.
     */
    public static final int LIMIT_WRITE_SIZE = 1024 * 1024;

    public AudioCommonParam(int sampleRateHz, int channels,
                            AudioCodecFormat codec, AudioMuxFormat muxFormat) {
        mSampleRateHz = sampleRateHz;
        mChannels = channels;
        mAudioFormat = codec;
        mAudioMuxFormat = muxFormat;
    }

    /**
     * Builds the enums from ordinals; an index past the end of either enum falls back to ordinal
     * 0, so codec 5 becomes PCMINT16 and muxFormat 3 becomes NONE.
     */
    private AudioCommonParam(int sampleRateHz, int channels, int codec,
                             int muxFormat) {
        mSampleRateHz = sampleRateHz;
        mChannels = channels;

        if (codec >= AudioCodecFormat.values().length) {
            codec = 0;
        }
        if (muxFormat >= AudioMuxFormat.values().length) {
            muxFormat = 0;
        }
        mAudioFormat = AudioCodecFormat.values()[codec];
        mAudioMuxFormat = AudioMuxFormat.values()[muxFormat];
    }

    public AudioCommonParam(int sampleRateHz, int channels) {
        mSampleRateHz = sampleRateHz;
        mChannels = channels;

        mAudioFormat = AudioCodecFormat.PCMINT16;
        mAudioMuxFormat = AudioMuxFormat.NONE;
    }

    /**
     * Bytes for one sample across all channels: PCMINT16 stereo gives 2 * 2 = 4.
     */
    public int sizeofPerSample() {
        return mAudioFormatSize.get(mAudioFormat) * mChannels;
    }

    /**
     * Size is counted in samples across all channels, not bytes. For example, 96000 samples at
     * 48000 Hz stereo gives 1000 ms. The product is widened to long before the division.
     */
    public int audioSizeToMs(int size) {
        if (!mAudioFormatSize.containsKey(mAudioFormat)) {
            return -1;
        }
        return (int) ((long) size * 1000 / (mSampleRateHz * mChannels));
    }

    /**
     * Counts samples across all channels, widening to long before dividing: 48000 Hz stereo for 20
     * ms gives 48000 * 2 * 20 / 1000 = 1920.
     */
    public int audioMsToSize(int ms) {
        if (!mAudioFormatSize.containsKey(mAudioFormat)) {
            return -1;
        }
        return (int) ((long) mSampleRateHz * mChannels * ms / 1000);
    }

    /**
     * Sample count times bytes per sample: the 1920 samples above in PCMINT16 become 3840 bytes.
     */
    public int audioMsToByteSize(int ms) {
        if (!mAudioFormatSize.containsKey(mAudioFormat)) {
            return -1;
        }
        return audioMsToSize(ms) * mAudioFormatSize.get(mAudioFormat);
    }

    /**
     * Inverse of audioMsToByteSize: 3840 bytes of PCMINT16 are 1920 samples, which at 48000 Hz
     * stereo is 20 ms; a trailing partial sample is dropped by the integer division.
     */
    public int audioByteSizeToMs(int size) {
        if (!mAudioFormatSize.containsKey(mAudioFormat)) {
            return -1;
        }
        return audioSizeToMs(size
                / mAudioFormatSize.get(mAudioFormat));
    }

    public int getNumChannels() {
        return mChannels;
    }

    public int getSampleRate() {
        return mSampleRateHz;
    }
}
