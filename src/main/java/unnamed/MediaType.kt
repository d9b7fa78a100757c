package unnamed

/**
 * 媒体（多媒体）类型
 */
enum class MediaType {
    /**
     * 视频
     */
    Video,
    /**
     * 音频
     */
    Audio
}
