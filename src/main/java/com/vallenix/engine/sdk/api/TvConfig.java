package com.vallenix.engine.sdk.api;

/**
 * TvConfig，录播配置信息。
 * <p>
 */
public class TvConfig {
    /**
     * TvConfig Builder构造者。
     * <p>
     */
    public static class Builder {
        /**
         * Builder构造函数。
         * <p>
         */
        public Builder() {
            // Builder defaults match the private TvConfig constructor: no looping, and -1 for both
            // the memory cap and the reconnect count. Change both places together so an unset
            // field keeps the same value.
            loop = false;
            maxBytes = -1;
            rsReconnectCount = -1;
        }

            /**
             * 构造录播配置信息。
             *
             * @return TvConfig录播配置
             */
        public TvConfig build() {
            // build() copies every builder field into a new TvConfig, so later setter calls do not
            // affect configs already built. roomConfig is copied by reference, so the built config
            // shares that LiveConfig object.
            TvConfig tvConfig = new TvConfig();
            tvConfig.startTimeMs = startTimeMs;
            tvConfig.toleranceMs = toleranceMs;
            // The audio and recording fields are never set in the Builder constructor, so unless a
            // setter is called they keep Java defaults: false for booleans and 0 for ints.
            tvConfig.enableSdkRecording = enableSdkRecording;
            tvConfig.handleAudioDevice = handleAudioDevice;
            tvConfig.audioManagerMode = audioManagerMode;
            tvConfig.audioManagerStream = audioManagerStream;
            tvConfig.roomConfig = roomConfig;
            tvConfig.loop = loop;
            tvConfig.maxBytes = maxBytes;
            tvConfig.rsReconnectCount = rsReconnectCount;
            return tvConfig;
        }

        /**
         * 设置录播回放时使用的声音Mode。
         *
         * @param audioManagerMode 此参数意义与AudioManager.setMode方法一致
         * @return Builder本身
         */
        public Builder setAudioManagerMode(final int audioManagerMode) {
            this.audioManagerMode = audioManagerMode;
            return this;
        }

        /**
         * 设置录播回放时使用的声音Stream。
         *
         * @param audioManagerStream 此参数意义与AudioManager.setStreamType方法一致
         * @return Builder本身
         */
        public Builder setAudioManagerStream(final int audioManagerStream) {
            this.audioManagerStream = audioManagerStream;
            return this;
        }

        /**
         * 是否录制SDK内容。
         *
         * @param enable 是否录制，默认不录制
         * @return Builder本身
         */
        public Builder setEnableSdkRecording(boolean enable) {
            enableSdkRecording = enable;
            return this;
        }

        /**
         * 设置是否录播回放时处理声音设备相关内容
         *
         * @param handleAudioDevice true 回放时处理声音相关配置
         * @return Builder本身
         */
        public Builder setHandleAudioDevice(boolean handleAudioDevice) {
            this.handleAudioDevice = handleAudioDevice;
            return this;
        }

        /**
         * 设置录播是否循环播放，默认不循环。
         *
         * @param enable 是否循环播放
         * @return Builder本身
         */
        public Builder setLoop(final boolean enable) {
            this.loop = enable;
            return this;
        }

        /**
         * 设置录播回放时总共可使用的内存，默认-1。
         *
         * @param maxBytes 内存大小
         * @return Builder本身
         */
        public Builder setMaxBytes(final long maxBytes) {
            // The value is stored without any range check. -1 is the default, and any other
            // negative number passes through unchanged.
            this.maxBytes = maxBytes;
            return this;
        }

        /**
         * 设置房间配置。
         *
         * @param roomConfig 房间配置
         * @return Builder本身
         */
        public Builder setRoomConfig(LiveConfig roomConfig) {
            this.roomConfig = roomConfig;
            return this;
        }

        /**
         * 设置录播回放时重连次数。
         *
         * @param rsReconnectCount 重连次数，默认-1
         * @return Builder本身
         */
        public Builder setRsReconnectCount(final int rsReconnectCount) {
            // The value is stored unchecked. -1 is the default, and what a negative count means is
            // up to the code that reads it.
            this.rsReconnectCount = rsReconnectCount;
            return this;
        }

        /**
         * 设置录播回放首帧起始时间。
         *
         * @param startTimeMs 时间，默认为0
         * @return Builder本身
         */
        public Builder setStartTimeMs(final long startTimeMs) {
            // Stored as given; it falls back to 0 when never set.
            this.startTimeMs = startTimeMs;
            return this;
        }

        /**
         * 设置录播回放定位时容差。
         *
         * @param toleranceMs 容差，默认为0
         * @return Builder本身
         */
        public Builder setToleranceMs(final int toleranceMs) {
            this.toleranceMs = toleranceMs;
            return this;
        }

        // 录播回放时使用的声音Mode
        private int audioManagerMode;
        // 录播回放时使用的声音Stream
        private int audioManagerStream;
        // 是否录制SDK内容
        private boolean enableSdkRecording;
        // 是否处理声音模式相关
        private boolean handleAudioDevice;
        // 录播循环播放
        private boolean loop;
        // 获取内存上限
        private long maxBytes;
        // 重连次数
        private int rsReconnectCount;
        // 房间配置
        private LiveConfig roomConfig;
        // 录播首帧起始时间
        private long startTimeMs;
        // 录播定位时容差
        private int toleranceMs;
    }

    /**
     * The constructor is private, so the Builder is the only way to get a TvConfig. Its defaults
     * repeat the Builder ones, which keeps the two in line.
     */
    private TvConfig() {
        loop = false;
        maxBytes = -1;
        rsReconnectCount = -1;
    }

    /**
     * 获取录播回放时使用的声音Mode。
     *
     * @return 此参数意义与AudioManager.setMode方法一致
     */
    public int getAudioManagerMode() {
        return audioManagerMode;
    }

    /**
     * 获取录播回放时使用的声音Stream。
     * <p>
     *
     * @return 此参数意义与AudioManager.setStreamType方法一致
     */
    public int getAudioManagerStream() {
        return audioManagerStream;
    }

    /**
     * 获取是否需要录制SDK内容。
     *
     * @return 录制是否有效
     */
    public boolean getEnableSdkRecording() {
        return enableSdkRecording;
    }

    /**
     * 获取是否处理声音设备的属性。
     * <p>
     *
     * @return 是否处理声音设备
     */
    public boolean getHandleAudioDevice() {
        return handleAudioDevice;
    }

    /**
     * 获取录播是否循环。
     * <p>
     *
     * @return 结果
     */
    public final boolean getLoop() {
        return loop;
    }

    /**
     * 获取内存上限。
     * <p>
     *
     * @return 结果
     */
    public final long getMaxBytes() {
        return maxBytes;
    }

    /**
     * 获取房间配置信息。
     * <p>
     *
     * @return 房间配置信息
     */
    public final LiveConfig getRoomConfig() {
        return roomConfig;
    }

    /**
     * 获取录播重连次数。
     * <p>
     *
     * @return 结果
     */
    public final int getRsReconnectCount() {
        return rsReconnectCount;
    }

    /**
     * 获取起始时间。
     * <p>
     *
     * @return 结果
     */
    public long getStartTimeMs() {
        return startTimeMs;
    }

    /**
     * 获取容差。
     * <p>
     *
     * @return 结果
     */
    public int getToleranceMs() {
        return toleranceMs;
    }

    // 录播回放时使用的声音Mode
    private int audioManagerMode;
    // 录播回放时使用的声音Stream
    private int audioManagerStream;
    // 是否录制SDK内容
    private boolean enableSdkRecording;
    // 是否处理声音模式相关
    private boolean handleAudioDevice;
    // 房间配置
    private LiveConfig roomConfig;
    // 录播首帧起始时间
    private long startTimeMs;
    // 录播定位时容差
    private int toleranceMs;
    // 录播循环播放
    private boolean loop;
    // 内存上限
    private long maxBytes;
    // 重连次数
    private int rsReconnectCount;

}
