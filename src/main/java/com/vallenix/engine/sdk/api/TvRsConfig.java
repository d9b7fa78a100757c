package com.vallenix.engine.sdk.api;

/**
 * TvRsConfig, 录播手动挡配置信息。
 * <p>
 */
public class TvRsConfig {
    /**
     * TvRsConfig Builder构造者。
     * <p>
     */
    public static class Builder {
        /**
         * Builder构造函数。
         * <p>
         */
        public Builder() {
            // Only rsReconnectCount gets an explicit default of -1. The booleans and ints stay at
            // Java defaults, and roomConfig stays null unless a setter is called.
            rsReconnectCount = -1;
        }

        /**
         * 构造录播手动挡配置信息。
         *
         * @return TvRsConfig录播手动挡配置信息。
         */
        public TvRsConfig build() {
            // The copy is field by field. roomConfig is shared by reference with the Builder and
            // with any other configs built from it.
            TvRsConfig tvRsConfig = new TvRsConfig();
            tvRsConfig.roomConfig = roomConfig;
            tvRsConfig.rsReconnectCount = rsReconnectCount;
            tvRsConfig.enableSdkRecording = enableSdkRecording;
            tvRsConfig.handleAudioDevice = handleAudioDevice;
            tvRsConfig.audioManagerMode = audioManagerMode;
            tvRsConfig.audioManagerStream = audioManagerStream;
            return tvRsConfig;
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
         * <p>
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
         * <p>
         *
         * @param enable 是否录制，默认不录制
         * @return Builder本身
         */
        public Builder setEnableSdkRecording(boolean enable) {
            enableSdkRecording = enable;
            return this;
        }

        /**
         * 设置是否录播回放时处理声音设备相关内容。
         * <p>
         *
         * @param handleAudioDevice true 回放时处理声音相关配置
         * @return Builder本身
         */
        public Builder setHandleAudioDevice(boolean handleAudioDevice) {
            this.handleAudioDevice = handleAudioDevice;
            return this;
        }

        /**
         * 设置房间配置。
         * <p>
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
         * <p>
         *
         * @param rsReconnectCount 重连次数，默认-1
         * @return Builder本身
         */
        public Builder setRsReconnectCount(final int rsReconnectCount) {
            // Stored as given with no range check; -1 is the default.
            this.rsReconnectCount = rsReconnectCount;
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
        // 重连次数
        private int rsReconnectCount;
        // 房间配置
        private LiveConfig roomConfig;
    }

    /**
     * The constructor is private, so the Builder is the only way to create instances. The -1
     * default repeats the Builder's.
     */
    private TvRsConfig() {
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
    // 重连次数
    private int rsReconnectCount;
}
