package unnamed

enum class MediaType3 {
    PDF,

    // 普通 MP4
    MP4,

    FULL_SCREEN_MP4
}
