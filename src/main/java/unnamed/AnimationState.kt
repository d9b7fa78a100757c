package unnamed

/**
 * 动画的播放状态
 *   - ANIMATING: 正在播放
 *   - INTERRUPTED: 播放被打断
 *   - DONE: 全部播放完毕
 */
enum class AnimationState {
    /**
     * INTERRUPTED and DONE both mean playback is no longer running.
     */
    ANIMATING, INTERRUPTED, DONE
}
