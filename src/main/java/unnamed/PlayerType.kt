package unnamed

enum class PlayerType {
    PDF,

    // 普通 MP4
    MP4,

    FULL_SCREEN_MP4
}
