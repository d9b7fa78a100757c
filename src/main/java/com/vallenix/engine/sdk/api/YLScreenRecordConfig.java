/*
 * Holds the settings for one screen recording: the crop rectangle, the video encoder's size, frame
 * rate and GOP, an overlay image path, the output root directory, and the audio capture and
 * encoding options. The constructor is private, so only the nested Builder can create an instance,
 * and the config has getters but no setters, so its values cannot change once built. Every default
 * lives in the Builder. The Builder's copy constructor lets a caller derive an adjusted config
 * without touching the original; YLScreenRecordEngine.StartScreenRecord uses it this way to fill
 * in the frame rate.
 */
package com.vallenix.engine.sdk.api;

public class YLScreenRecordConfig {
    private String rootDir;
    private String videoOverlayImage;
    private float cropXOffset;
    private float cropYOffset;
    private float cropWidth;
    private float cropHeight;
    private int videoEncFps;
    private int videoEncWidth;
    private int videoEncHeight;
    private int videoEncGop;
    private boolean enableAec;
    private int audioSamplerate;
    private int audioChannels;
    private int audioEncBitrate;
    private int audioSampleBits;

    /**
     * Only Builder.build() calls this, and it then assigns every field. A config never escapes
     * with Java's zero defaults.
     */
    private YLScreenRecordConfig() {

    }

    /**
     * Starts from the default values below, unless it is seeded from an existing config. No setter
     * validates its input, so null paths, negative sizes or zero rates reach build() unchanged.
     */
    public static class Builder {
        private String rootDir;
        private String videoOverlayImage;
        private float cropXOffset = 0;
        private float cropYOffset = 0;
        /**
         * The default crop is 1280 wide by 720 tall, while the default encode size below is 720
         * wide by 1280 tall.
         */
        private float cropWidth = 1280;
        private float cropHeight = 720;
        /**
         * Zero means no frame rate was chosen. StartScreenRecord treats any value of 0 or less
         * this way and substitutes the server-provided rate, which is 15 when the server gives
         * none.
         */
        private int videoEncFps = 0;
        private int videoEncWidth = 720;
        private int videoEncHeight = 1280;
        private int videoEncGop = 0;
        private boolean enableAec = true;
        private int audioSamplerate = 16000;
        private int audioChannels = 1;
        /**
         * 32 * 1000 = 32000.
         */
        private int audioEncBitrate = 32 *1000;
        private int audioSampleBits = 16;

        public Builder() {

        }

        /**
         * Copies all fifteen fields, so a later setter changes only what it sets. A new field must
         * be added here and in build(); otherwise it silently falls back to its Builder default
         * when a config is copied.
         */
        public Builder(YLScreenRecordConfig config) {
            this.rootDir = config.rootDir;
            this.videoOverlayImage = config.videoOverlayImage;
            this.cropXOffset = config.cropXOffset;
            this.cropYOffset = config.cropYOffset;
            this.cropWidth = config.cropWidth;
            this.cropHeight = config.cropHeight;
            this.videoEncFps = config.videoEncFps;
            this.videoEncWidth = config.videoEncWidth;
            this.videoEncHeight = config.videoEncHeight;
            this.videoEncGop = config.videoEncGop;
            this.enableAec = config.enableAec;
            this.audioSamplerate = config.audioSamplerate;
            this.audioChannels = config.audioChannels;
            this.audioEncBitrate = config.audioEncBitrate;
            this.audioSampleBits = config.audioSampleBits;
        }

        /**
         * Each call returns a new object. The builder can therefore be reused, and later setter
         * calls leave configs that were already built unchanged.
         */
        public YLScreenRecordConfig build() {
            YLScreenRecordConfig config = new YLScreenRecordConfig();
            config.rootDir = this.rootDir;
            config.videoOverlayImage = this.videoOverlayImage;
            config.cropXOffset = this.cropXOffset;
            config.cropYOffset = this.cropYOffset;
            config.cropWidth = this.cropWidth;
            config.cropHeight = this.cropHeight;
            config.videoEncFps = this.videoEncFps;
            config.videoEncWidth = this.videoEncWidth;
            config.videoEncHeight = this.videoEncHeight;
            config.videoEncGop = this.videoEncGop;
            config.enableAec = this.enableAec;
            config.audioSamplerate = this.audioSamplerate;
            config.audioChannels = this.audioChannels;
            config.audioEncBitrate = this.audioEncBitrate;
            config.audioSampleBits = this.audioSampleBits;
            return config;
        }

        /**
         * Every setter stores its argument as given and returns this, so calls can be chained and
         * then finished with build().
         */
        public Builder setRootDir(String rootDir) {
            this.rootDir = rootDir;
            return this;
        }

        public Builder setVideoOverlayImage(String videoOverlayImage) {
            this.videoOverlayImage = videoOverlayImage;
            return this;
        }

        public Builder setCropXOffset(float cropXOffset) {
            this.cropXOffset = cropXOffset;
            return this;
        }

        public Builder setCropYOffset(float cropYOffset) {
            this.cropYOffset = cropYOffset;
            return this;
        }

        public Builder setCropWidth(float cropWidth) {
            this.cropWidth = cropWidth;
            return this;
        }

        public Builder setCropHeight(float cropHeight) {
            this.cropHeight = cropHeight;
            return this;
        }

        public Builder setVideoEncFps(int videoEncFps) {
            this.videoEncFps = videoEncFps;
            return this;
        }

        public Builder setVideoEncWidth(int videoEncWidth) {
            this.videoEncWidth = videoEncWidth;
            return this;
        }

        public Builder setVideoEncHeight(int videoEncHeight) {
            this.videoEncHeight = videoEncHeight;
            return this;
        }

        public Builder setVideoEncGop(int videoEncGop) {
            this.videoEncGop = videoEncGop;
            return this;
        }

        public Builder setEnableAec(boolean enableAec) {
            this.enableAec = enableAec;
            return this;
        }

        public Builder setAudioSamplerate(int audioSamplerate) {
            this.audioSamplerate = audioSamplerate;
            return this;
        }

        public Builder setAudioChannels(int audioChannels) {
            this.audioChannels = audioChannels;
            return this;
        }

        public Builder setAudioEncBitrate(int audioEncBitrate) {
            this.audioEncBitrate = audioEncBitrate;
            return this;
        }

        public Builder setAudioSampleBits(int audioSampleBits) {
            this.audioSampleBits = audioSampleBits;
            return this;
        }
    }

    public String getRootDir() {
        return rootDir;
    }

    public String getVideoOverlayImage() {
        return videoOverlayImage;
    }

    public float getCropXOffset() {
        return cropXOffset;
    }

    public float getCropYOffset() {
        return cropYOffset;
    }

    public float getCropWidth() {
        return cropWidth;
    }

    public float getCropHeight() {
        return cropHeight;
    }

    public int getVideoEncFps() {
        return videoEncFps;
    }

    public int getVideoEncWidth() {
        return videoEncWidth;
    }

    public int getVideoEncHeight() {
        return videoEncHeight;
    }

    public int getVideoEncGop() {
        return videoEncGop;
    }

    public boolean getEnableAec() {
        return enableAec;
    }

    public int getAudioSamplerate() {
        return audioSamplerate;
    }

    public int getAudioChannels() {
        return audioChannels;
    }

    public int getAudioEncBitrate() {
        return audioEncBitrate;
    }

    public int getAudioSampleBits() {
        return audioSampleBits;
    }
}
