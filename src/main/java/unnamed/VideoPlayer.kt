package unnamed

/**
 * 多媒体播放管理器
 */
interface VideoPlayer {

    /**
     * 事件分发器
     */
    val eventManager: EventDispatcher

    /**
     * 事件数据提供者
     */
    val eventDataProvider: EventDataProvider

    /**
     * 获取播放进度百分比
     */
    fun getProgressPercent(): Float

    /**
     * 获取播放时间
     */
    val playingTime: Long

    /**
     * Moves the player to ERROR with the given message and error type.
     */
    fun notifyError(errorMessage: String, errorType: ErrorType)

    /**
     * 获取视频总时间
     */
    val totalTime: Long

    /**
     * 设置播放的视频
     */
    fun setSource(source: LaunchDataHolder)


    /**
     * 开始播放
     */
    fun play()

    /**
     * 准备播放
     */
    fun prepare()

    /**
     * 设置播放时间
     */
    fun seekTo(ts: Long)

    /**
     * 暂停播放
     */
    fun pause()

    /**
     * 停止播放
     */
    fun stop()

    /**
     * 设置播放速度
     */
    fun setPlaySpeed(ratio: Float)

    /**
     * 设置已播放时间
     */
    fun setPlayedTime(ts: Long)

    /**
     * 播放器状态
     */
    val state: PlayerEvent

    /**
     * 设置音量
     */
    fun setVolume(ratio: Float)
}
