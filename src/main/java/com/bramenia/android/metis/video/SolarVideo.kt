/*
 * Hosts a video player view beneath a stack of overlay layers and routes traffic between them and
 * callers. createPlayer builds the MP4 player and its layers. bindPlayerEvents then feeds the
 * player's interceptions, events and progress into one EventDispatcher, where callers and the two
 * listeners from init attach. Those listeners save playback progress on pause, stop, error and
 * completion, and restore it on INIT, keyed by the event's launch data. Layer events travel over a
 * private EventBus that reaches the LayerManager and this view only while attached to a window.
 * Several control methods throw RuntimeException when no player exists.
 */
package com.bramenia.android.metis.video

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.bramenia.android.metis.video.layer.FullScreenVideoLayerPlayOver
import com.bramenia.android.metis.video.layer.VideoLayerNoWifi
import com.bramenia.android.metis.video.layer.VideoLayerPlayControl
import com.bramenia.android.metis.video.layer.VideoLayerState
import com.bramenia.android.metis.video.layer.VideoLayerTitleBar
import com.bramenia.android.metis.video.progress.IProgressPersistence
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundEvent
import unnamed.VideoLayerEvent
import unnamed.ErrorType
import unnamed.EventDataProvider
import unnamed.EventDispatcher
import unnamed.EventFilter
import unnamed.EventHandler
import unnamed.LaunchDataHolder
import unnamed.LayerManager
import unnamed.AppLog
import unnamed.VideoPlayer
import unnamed.PlayerType
import unnamed.PlayerEvent
import unnamed.ProgressObserver
import unnamed.ReplayProgressStore
import unnamed.PlayerEventListener

class SolarVideo @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Null until createPlayer receives FULL_SCREEN_MP4, and null again after release; while null,
     * state reads IDLE.
     */
    private var player: VideoPlayer? = null
    private val eventDispatcher = EventDispatcher()
    private val layerContainer: FrameLayout = FrameLayout(context).apply { layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
    private val layerManager: LayerManager = LayerManager(layerContainer, this)

    private val playerContainer: FrameLayout = FrameLayout(context).apply { layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT) }
    /**
     * Every save and restore goes through ?., so setting this to null turns progress memory off.
     */
    var progressPersistence: IProgressPersistence? = ReplayProgressStore()
    /**
     * 视频事件通知总线
     */
    private val eventBus: EventBus = EventBus()
    /**
     * The player's event manager consults this before reporting an event, and it returns the
     * dispatcher's answer from the handlers added with addInterceptor.
     */
    private val playerInterceptor: EventHandler = object: EventHandler {
        override fun handleEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
            return eventDispatcher.intercepts(event, data)
        }
    }
    private val playerListener: PlayerEventListener = object: PlayerEventListener {
        override fun onResult(event: PlayerEvent, data: EventDataProvider?) {
            eventDispatcher.dispatch(event, data)
        }
    }
    private val progressListener: ProgressObserver = object: ProgressObserver {
        override fun onProgress(current: Long, total: Long) {
            eventDispatcher.notifyProgress(current, total)
        }
    }
    var onMainExternalEventListener: ((VideoLayerEvent) -> Unit)? = null
    fun onReplayData(replayData: LaunchDataHolder) {}

    init {
        // playerContainer is added first, so layerContainer sits above the video and its layers
        // draw on top.
        addView(playerContainer)
        addView(layerContainer)

        // 状态还原相关
        addListener(object : PlayerEventListener {

            // Holds the previous event so that a STOPPED following COMPLETED can be recognised.
            private var lastState: PlayerEvent? = null
            override fun onResult(pe: PlayerEvent, data: EventDataProvider?) {
                val previousState = lastState
                lastState = pe
                if (pe == PlayerEvent.STOPPED
                        || pe == PlayerEvent.PAUSED
                        || pe == PlayerEvent.ERROR
                        || pe == PlayerEvent.COMPLETED) {
                    // 播放完成后的 stop 事件不再记录进度
                    if (previousState == PlayerEvent.COMPLETED && pe == PlayerEvent.STOPPED) {
                        return
                    }
                    lastState = pe
                    player?.let {
                        var time = it.playingTime
                        // Launch data is the key for saving, so without it nothing is stored. A
                        // playing time of 0 returns from onResult before saving, so an earlier
                        // stored position survives.
                        data?.launchData?.let { callReplayData ->
                            if (time == 0L) return
                            // An auth error or a completed play stores 0, so the next start begins
                            // at the beginning. For example, completion at 90000 ms is saved as 0,
                            // and the STOPPED that follows is skipped above instead of storing
                            // 90000.
                            if (data.errorType == ErrorType.NO_AUTH || pe == PlayerEvent.COMPLETED) {
                                time = 0L
                            }
                            progressPersistence?.saveProgress(time, callReplayData)
                        }
                    }
                }
            }
        })
        // On INIT, reads the stored position for the event's launch data and passes it to
        // setPlayedTime; a null result leaves the player untouched.
        addListener(object : PlayerEventListener {
            override fun onResult(pe: PlayerEvent, dataProvider: EventDataProvider?) {
                if (pe != PlayerEvent.INIT) {
                    return
                }
                dataProvider?.launchData?.let { launchData ->
                    val playedTime = progressPersistence?.getProgress(launchData)
                    playedTime?.let {
                        player?.setPlayedTime(it)
                    }
                }
            }
        })
    }

    fun addEventHandler(listener: EventFilter) {
        eventDispatcher.addHandler(listener)
    }

    fun addInterceptor(interceptor: EventHandler) {
        eventDispatcher.addInterceptor(interceptor)
    }

    fun removeInterceptor(interceptor: EventHandler) {
        eventDispatcher.removeInterceptor(interceptor)
    }

    fun addListener(listener: PlayerEventListener) {
        eventDispatcher.addListener(listener)
    }

    fun removeListener(listener: PlayerEventListener) {
        eventDispatcher.removeListener(listener)
    }
    fun addProgressListener(listener: ProgressObserver) {
        eventDispatcher.addObserver(listener)
    }

    fun removeProgressListener(listener: ProgressObserver) {
        eventDispatcher.removeObserver(listener)
    }

    /**
     * Only FULL_SCREEN_MP4 builds anything; other types leave player unchanged.
     */
    fun createPlayer(type: PlayerType) {
        when (type) {
            PlayerType.FULL_SCREEN_MP4 -> {
                val microPlayer = MP4VideoPlayer(context)
                microPlayer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                bindPlayerEvents(microPlayer)
                playerContainer.addView(microPlayer)
                // 添加播放器的辅助view
                layerManager.addLayer(VideoLayerState(this, context))
                layerManager.addLayer(VideoLayerPlayControl(this, context))
                layerManager.addLayer(VideoLayerTitleBar(this, context))
                layerManager.addLayer(FullScreenVideoLayerPlayOver(this, context))
                layerManager.addLayer(VideoLayerNoWifi(this, context))

                // player is assigned last, so state keeps reading IDLE until the view, bindings
                // and layers are in place.
                player = microPlayer
            }
            else -> {}
        }
    }

    fun setPlaySpeed(speed: Float) {
        player?.setPlaySpeed(speed)
    }

    private fun bindPlayerEvents(mediaPlayer: VideoPlayer) {
        mediaPlayer.eventManager.addInterceptor(playerInterceptor)
        mediaPlayer.eventManager.addListener(playerListener)
        mediaPlayer.eventManager.addObserver(progressListener)
        // Layer events from the player go onto this view's EventBus and reach layerManager and
        // onMainExternalEvent only while the view is attached.
        mediaPlayer.eventManager.eventCallback = { event: VideoLayerEvent ->
            postEvent(event)
        }
    }
    /**
     * Undoes each binding made in bindPlayerEvents, so a released player no longer feeds the
     * dispatcher or the bus.
     */
    private fun unbindPlayerEvents(mediaPlayer: VideoPlayer) {
        mediaPlayer.eventManager.removeInterceptor(playerInterceptor)
        mediaPlayer.eventManager.removeListener(playerListener)
        mediaPlayer.eventManager.removeObserver(progressListener)
        mediaPlayer.eventManager.eventCallback = null
    }

    /**
     * Subscription follows window attachment, so events posted while detached are not delivered to
     * layerManager or this view.
     */
    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus.register(layerManager)
        eventBus.register(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus.unregister(layerManager)
        eventBus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBackgroundExternalEvent(event: BackgroundEvent) {
    }

    /**
     * Delivered on the main thread, so onMainExternalEventListener may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainExternalEvent(event: VideoLayerEvent) {
        onMainExternalEventListener?.invoke(event)
    }

    /**
     * Stops an active player, then reloads its current launch data with setSource; without launch
     * data it only stops.
     */
    fun restart() {
        player ?: throwPlayerError("you should create player first")
        player?.let {
            stopIfRunning()
            replayData?.let { player?.setSource(it) }
        }
    }

    /**
     * Each call adds another resume filter through registerResumeHandler, and it does so before
     * the null check on player.
     */
    fun replay(replayData: LaunchDataHolder) {
        // 注册播放回调
        registerResumeHandler()
        // Active states are stopped before the new source is set; IDLE, INIT, STOPPED, ERROR and
        // PREPARE_FAILED go straight to setSource.
        when (state) {
            PlayerEvent.PREPARING, PlayerEvent.PREPARED, PlayerEvent.STARTED, PlayerEvent.PAUSED, PlayerEvent.COMPLETED -> {
                player?.stop()
            }
            else -> {}
        }
        player?.setSource(replayData) ?: throwPlayerError("you should create player first")
    }

    /**
     * Logs before throwing; its Unit return lets it serve as the right side of ?: after calls on
     * player.
     */
    private fun throwPlayerError(msg: String) {
        AppLog.d(this, msg)
        throw RuntimeException(msg)
    }

    /**
     * Pausing before playback has begun stops the player instead, so PREPARING ends in stop();
     * other states are left alone.
     */
    fun pause() {
        when (state) {
            PlayerEvent.STARTED -> {
                player?.pause() ?: throwPlayerError("you should create player first")
            }
            PlayerEvent.PREPARED, PlayerEvent.PREPARING, PlayerEvent.PREPARE_FAILED -> {
                player?.stop() ?: throwPlayerError("you should create player first")
            }
            else -> {}
        }
    }

    /**
     * Picks the step that moves the current state toward playback. INIT prepares, failed or
     * stopped players reload their launch data, ready or paused ones play, and PREPARING or
     * STARTED are left as they are.
     */
    fun play() {
        player ?: throwPlayerError("you should create player first")
        player?.let {
            when (state) {
                PlayerEvent.IDLE -> {
                    throwPlayerError("you need init player first!")
                }
                PlayerEvent.INIT -> {
                    player?.prepare()
                }
                PlayerEvent.PREPARE_FAILED, PlayerEvent.STOPPED, PlayerEvent.ERROR -> {
                    replayData?.let { replayData ->
                        player?.setSource(replayData)
                    }
                }
                PlayerEvent.PREPARED, PlayerEvent.PAUSED, PlayerEvent.COMPLETED -> {
                    player?.play()
                }
                else -> {}
            }
        }
    }

    fun postEvent(event: VideoLayerEvent) {
        eventBus.post(event)
    }

    /**
     * Stops any state with a source loaded or loading; IDLE, INIT, STOPPED and ERROR are left
     * alone.
     */
    fun stopIfRunning() {
        when (state) {
            PlayerEvent.PREPARING,
            PlayerEvent.PREPARED,
            PlayerEvent.STARTED,
            PlayerEvent.PAUSED,
            PlayerEvent.PREPARE_FAILED,
            PlayerEvent.COMPLETED -> {
                player?.stop() ?: throwPlayerError("you should create player first")
            }
            else -> {}
        }
    }

    /**
     * In playable states the fraction goes straight to the player. Otherwise it becomes a saved
     * position and play() restarts, so the INIT listener can restore it.
     */
    fun seekToPercent(percent: Float) {
        when (state) {
            PlayerEvent.STARTED, PlayerEvent.PAUSED, PlayerEvent.PREPARED, PlayerEvent.COMPLETED -> {
                // The player's setVolume seeks to that fraction of the total time (MP4VideoPlayer).
                player?.setVolume(percent) ?: throwPlayerError("you should create player first")
            }
            else -> {
                // Example: totalTime 60000 with percent 0.25 gives 15000 ms, which is saved. With
                // no player or an unknown length the product is 0 and nothing is saved.
                val playedTime = ((player?.totalTime ?: 0) * percent).toLong()
                if (playedTime > 0) {
                    progressPersistence?.let { progressPersistence ->
                        replayData?.let { launchData -> progressPersistence.saveProgress(playedTime, launchData) }
                    }
                }
                play()
            }
        }
    }

    /**
     * Same split as seekToPercent: it seeks directly when playable, and otherwise stores millis
     * for the current launch data and calls play().
     */
    fun seekTo(millis: Long) {
        when (state) {
            PlayerEvent.PAUSED, PlayerEvent.PREPARED, PlayerEvent.COMPLETED, PlayerEvent.STARTED -> {
                player?.seekTo(millis) ?: throwPlayerError("you should create player first")
            }
            else -> {
                progressPersistence?.let {
                    replayData?.let { playData -> it.saveProgress(millis, playData) }
                }
                play()
            }
        }
    }

    fun release() {
        // With no player, null differs from IDLE, but ?. skips stop(), so a second release only
        // empties the containers again.
        if (player?.state != PlayerEvent.IDLE) {
            player?.stop()
        }
        player?.let {
            unbindPlayerEvents(it)
        }
        // Bindings are removed before player is cleared, so events from the old player stop
        // reaching the dispatcher.
        player = null
        playerContainer.removeAllViews()
        eventDispatcher.clearHandlers()
        layerContainer.removeAllViews()
        layerManager.removeAllLayers()
    }

    val isPlaying get() = player?.state == PlayerEvent.STARTED

    val state: PlayerEvent
        get() = player?.state ?: PlayerEvent.IDLE

    /**
     * Scales the player's progress by 100 and truncates, so 0.456 gives 45; without a player it is
     * 0.
     */
    val percentage: Int get() = (player?.getProgressPercent()?.times(100))?.toInt() ?: 0

    val totalTime: Long get() = player?.totalTime ?: 0

    val playingTime: Long get() = player?.playingTime ?: 0

    fun getEventDataProvider(): EventDataProvider? = player?.eventDataProvider

    /**
     * Launch data of the current source, which play, restart and the seek methods use to reload or
     * to key saved progress; null without a player.
     */
    val replayData: LaunchDataHolder?
        get() = player?.eventDataProvider?.launchData

    val solarVideoLayerManger get() = layerManager

    /**
     * Only the video is pushed down; layerContainer keeps its full height.
     */
    fun setPlayerContainerTop(top: Int) {
        playerContainer.setPadding(0, top, 0, 0)
    }

    /**
     * Each call adds one more filter. It consumes only STARTED events that carry launch data, and
     * hands that data to onReplayData first.
     */
    fun registerResumeHandler() {
        addEventHandler(object : EventFilter {
            override fun shouldConsume(event: PlayerEvent, callReplayData: EventDataProvider?): Boolean {
                return when (event) {
                    PlayerEvent.STARTED -> {
                        callReplayData?.launchData?.let { onReplayData(it); true} ?: false
                    }
                    else -> false
                }
            }
        })
    }
}
