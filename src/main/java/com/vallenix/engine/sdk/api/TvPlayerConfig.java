package com.vallenix.engine.sdk.api;

/**
 * TvPlayerConfig，录播播放器配置信息。
 * <p>
 */
public class TvPlayerConfig {

    /**
     * TvPlayerConfig Builder构造者。
     * <p>
     */
    public static class Builder {
        /**
         * Builder构造函数。
         */
        public Builder() {
            // Builder defaults are no looping and a -1 memory cap. They must stay in line with the
            // private constructor below.
            loop = false;
            maxBytes = -1;
        }

            /**
             * 构造录播播放配置信息。
             *
             * @return TvPlayerConfig录播播放配置
             */
        public TvPlayerConfig build() {
            // build() copies the four fields into a new instance, so a Builder can be reused
            // without changing configs already built.
            TvPlayerConfig tvPlayerConfig = new TvPlayerConfig();
            tvPlayerConfig.startTimeMs = startTimeMs;
            tvPlayerConfig.toleranceMs = toleranceMs;
            tvPlayerConfig.loop = loop;
            tvPlayerConfig.maxBytes = maxBytes;
            return tvPlayerConfig;
        }

        /**
         * 设置录播是否循环。
         *
         * @param enable 是否循环
         * @return Builder本身
         */
        public Builder setLoop(final boolean enable) {
            this.loop = enable;
            return this;
        }

        /**
         * 设置录播总共可使用的内存，默认-1。
         *
         * @param maxBytes 内存大小
         * @return Builder本身
         */
        public Builder setMaxBytes(final long maxBytes) {
            // Stored unchecked; -1 is the default.
            this.maxBytes = maxBytes;
            return this;
        }

        /**
         * 设置首帧起始时间。
         *
         * @param startTimeMs 时间，默认为0
         * @return Builder本身
         */
        public Builder setStartTimeMs(final long startTimeMs) {
            this.startTimeMs = startTimeMs;
            return this;
        }

        /**
         * 设置录播定位时容差。
         * <p>
         *
         * @param toleranceMs 容差，默认为0
         * @return Builder本身
         */
        public Builder setToleranceMs(final int toleranceMs) {
            this.toleranceMs = toleranceMs;
            return this;
        }

        // 循环播放，默认不循环
        private boolean loop;
        // 设置内存缓存上限
        private long maxBytes;
        // 首帧起始时间
        private long startTimeMs;
        // 容差
        private int toleranceMs;
    }

    /**
     * The constructor is private, so instances come only from Builder.build().
     */
    private TvPlayerConfig() {
        loop = false;
        maxBytes = -1;
    }

        /**
         * 获取录播是否循环。
         *
         * @return 是否循环
         */
    public final boolean getLoop() {
        return loop;
    }

    /**
     * 获取内存上限。
     *
     * @return 结果
     */
    public final long getMaxBytes() {
        return maxBytes;
    }

    /**
     * 获取起始时间。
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

    // 首帧起始时间
    private long startTimeMs;
    // 容差
    private int toleranceMs;
    // 循环播放
    private boolean loop;
    // 内存缓存上限
    private long maxBytes;

}
