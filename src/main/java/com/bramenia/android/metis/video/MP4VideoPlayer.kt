/*
 * Hosts a single MP4 player view that drives a shared MediaPlayerManager and moves through
 * PlayerEvent states. The flow is setSource, then prepare, which starts loading the URL. The
 * manager calls back onPrepared, which builds the render view and calls play; play seeks and
 * starts playback. Each transition returns early when PlayerStateGuard.canTransition is true, then
 * runs eventManager.intercepts, sets state and dispatches it. Pause, stop and error release the
 * manager, the render view and audio focus. Only one view can own the manager's listener at a
 * time, so starting playback first completes whichever player held it.
 */
package com.bramenia.android.metis.video

import android.content.Context
import android.media.AudioManager
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Surface
import android.widget.FrameLayout
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.MeasureHelper
import unnamed.CrashReportHub
import unnamed.HideLoadingEvent
import unnamed.ErrorType
import unnamed.EventDataProvider
import unnamed.EventDispatcher
import unnamed.LaunchDataHolder
import unnamed.AppLog
import unnamed.VideoPlayer
import unnamed.MediaPlayerFactory
import unnamed.MediaPlayerManager
import unnamed.ShowLoadingEvent
import unnamed.PlayerEvent
import unnamed.PlayerListener
import unnamed.PlayerOption
import unnamed.PluginRegistry
import unnamed.RenderConfig
import unnamed.ReplayErrorData
import unnamed.TimeFormats
import unnamed.VideoRenderView

class MP4VideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), VideoPlayer, PlayerListener, MeasureHelper.MeasureFormVideoParamsListener, IGSYSurfaceListener {
    
    /**
     * Volatile because the audio-focus callback and posted runnables read it outside the call that
     * set it.
     */
    @Volatile
    override var state: PlayerEvent = PlayerEvent.IDLE
    override val eventManager: EventDispatcher = EventDispatcher()
    private var surface: Surface? = null
    private var renderView: VideoRenderView? = null
    /**
     * Re-posts itself every 200 ms through scheduleProgressUpdate while the state is STARTED and
     * stops once the state changes. seekFailed is cleared after the first tick that follows a
     * seek.
     */
    private val progressTask = Runnable {
        if (state == PlayerEvent.STARTED) {
            updateProgress()
            scheduleProgressUpdate()
            if (seekFailed) {
                seekFailed = false
            }
        }
    }
    private var audioManager: AudioManager? = null
    /**
     * Position in ms that play() resumes from; filled by setPlayedTime or savePlayingPosition.
     */
    private var savedPosition: Long = 0
    /**
     * Counts only seconds that advance by exactly one, so seeks forward do not add watched time.
     */
    private var playedSeconds = 0L
    private var lastSecond = 0

    /**
     * Armed for 30 s when buffering starts and removed when buffering ends, rendering starts or
     * resources are released.
     */
    private val bufferTimeoutTask: Runnable = Runnable {
        reportError("buffering time out!")
    }
    private var prepareStartTime: Long = 0
    /**
     * Works only on full or transient loss. It is posted to the view's thread, and it completes
     * and releases the manager only while this view is still the manager's listener.
     */
    private val audioFocusListener = OnAudioFocusChangeListener { focusChange ->
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            post {
                if (MediaPlayerManager.instance().listener() == this@MP4VideoPlayer) {
                    if (MediaPlayerManager.instance().listener() != null) {
                        MediaPlayerManager.instance().listener().onCompletion()
                    }
                    MediaPlayerManager.instance().releaseMediaPlayer()
                }
            }
        }
    }
    
    var stopOnDetach = true
    
    
    private var playSpeed: Float = 1.0f
    private var renderType = 0
    private var rotateInfo = 0
    private var errorType = ErrorType.NORMAL
    private var seekFailed = false
    private var replayData: LaunchDataHolder? = null
    
    /**
     * Setup runs once per view and configures the shared manager: MediaPlayerFactory is
     * registered, MediaCodec decoding is turned off in GSYVideoType, and framedrop and soundtouch
     * options are set under OPT_CATEGORY_PLAYER.
     */
    init {
        val audioService = context.applicationContext.getSystemService(Context.AUDIO_SERVICE)
         audioManager = if (audioService is AudioManager) {
             audioService
         } else {
             null
         }
        PluginRegistry.register(MediaPlayerFactory::class.java)
        GSYVideoType.disableMediaCodec()
        MediaPlayerManager.instance().setOptions(listOf(*arrayOf(PlayerOption(OPT_CATEGORY_PLAYER, "framedrop", 50), PlayerOption(OPT_CATEGORY_PLAYER,
            OPTION_KEY_SOUNDTOUCH_ENABLE, 1))))

        MediaPlayerManager.instance().initContext(context)
    
    }

    override val playingTime: Long
        get() = MediaPlayerManager.instance().currentPosition
    override val totalTime: Long
        get() = MediaPlayerManager.instance().duration

    override fun getCurrentVideoWidth(): Int = MediaPlayerManager.instance().currentVideoWidth

    override fun getCurrentVideoHeight(): Int = MediaPlayerManager.instance().currentVideoHeight

    /**
     * Builds a new snapshot on every read, so events dispatched after a field changes carry the
     * new value.
     */
    override val eventDataProvider: EventDataProvider
        get() = ReplayErrorData(replayData, playedSeconds, errorType, playSpeed)

    override fun setPlayedTime(time: Long) {
        savedPosition = time
    }

    /**
     * Sets INIT and then goes straight on to prepare(), so a caller only needs this method to
     * begin loading.
     */
    override fun setSource(replayData: LaunchDataHolder) {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.INIT, this)) return
        AppLog.debug(this, "initPlayer()")
        eventManager.intercepts(PlayerEvent.INIT, eventDataProvider)
        state = PlayerEvent.INIT
        this.replayData = replayData
        checkInitialized()
        eventManager.dispatch(state, eventDataProvider)
        prepare()
    }

    override fun setVolume(percent: Float) {
        AppLog.debug(this, "seekTo($percent)")
        // Treats percent as a fraction of the duration: 0.25 with a 200000 ms total seeks to 50000
        // ms.
        seekTo((totalTime * percent).toLong())
    }

    override fun getVideoSarNum(): Int = MediaPlayerManager.instance().videoSarNum

    override fun getVideoSarDen(): Int = MediaPlayerManager.instance().videoSarDen

    override fun notifyError(errorMessage: String, errorType: ErrorType) {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.ERROR, this)) return
        AppLog.debug(this, "error($errorMessage)")
        // Stored before intercepts and dispatch so that eventDataProvider reports this error type.
        this.errorType = errorType
        eventManager.intercepts(PlayerEvent.ERROR, eventDataProvider)
        state = PlayerEvent.ERROR
        releaseResources()
        eventManager.dispatch(state, eventDataProvider)
    }

    override fun getProgressPercent(): Float {
        val total = totalTime
        // A zero total returns 0 rather than dividing by zero.
        return if (total == 0L) 0f else playingTime.toFloat() / total.toFloat()
    }

    override fun onError(what: Int, extra: Int) {
        when (what) {
            // Seek error codes are ignored here; all other codes become a NORMAL error that stops
            // playback.
            PLAY_ERROR_STATE_SEEK_ERROR, PLAY_ERROR_STATE_SEEK_ERROR_NEGATIVE -> {
            }
            else -> {
                reportError("onError")
            }
        }
    }

    override fun onInfo(what: Int, extra: Int) {
        when (what) {
            MEDIA_INFO_BUFFERING_START -> {
                eventManager.notifyEvent(ShowLoadingEvent())
                // If no end-of-buffering or render-start info arrives within 30 s,
                // bufferTimeoutTask reports an error.
                postDelayed(bufferTimeoutTask, 30000)
            }
            MEDIA_INFO_BUFFERING_END, MEDIA_INFO_RENDERING_START -> {
                eventManager.notifyEvent(HideLoadingEvent())
                removeCallbacks(bufferTimeoutTask)
            }
            else -> {
                //video rotation info
                if (what == MediaPlayerManager.instance().rotateInfoFlag) {
                    rotateInfo = extra
                    AppLog.debug(this, "Video Rotate Info $extra")
                    // Also kept in rotateInfo so that a render view built later in initRenderView
                    // starts with the same rotation.
                    renderView?.applyRotation(extra)
                }
            }
        }
        AppLog.debug(this, "onInfo(what:$what,extra:$extra)")
    }

    override fun onVideoSizeChanged() {
        val width = MediaPlayerManager.instance().currentVideoWidth
        val height = MediaPlayerManager.instance().currentVideoHeight
        // Relayout only happens once both dimensions are known; a 0 width or 0 height is skipped.
        if (width != 0 && height != 0) {
            renderView?.requestLayout()
        }
    }
    
    /**
     * A natural end goes to COMPLETED and keeps the player, whereas onCompletion below fully stops
     * it.
     */
    override fun onAutoCompletion() = onPlaybackCompleted()

    /**
     * Called by startMp4Playback and the focus listener when another owner takes over the shared
     * manager.
     */
    override fun onCompletion() {
        stop()
    }

    override fun onBufferingUpdate(percent: Int) {
        AppLog.debug(this, "onBufferingUpdate:$percent")
    }

    override fun onSeekComplete() = Unit

    override fun onBackFullscreen() = Unit

    override fun onVideoResume() {
        play()
    }

    override fun onVideoPause() {
        pause()
    }

    /**
     * Pauses, then saves the position so that a later play() from COMPLETED can seek back to 0.
     */
    private fun onPlaybackCompleted() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.COMPLETED, this)) return
        eventManager.intercepts(PlayerEvent.COMPLETED, eventDataProvider)
        state = PlayerEvent.COMPLETED
        if (MediaPlayerManager.instance().isPlaying()) {
            MediaPlayerManager.instance().pause()
        }
        savePlayingPosition()
        eventManager.dispatch(state, eventDataProvider)
    }

    /**
     * Position is saved before releaseMediaPlayer so it is read while the player still exists. The
     * manager's listener fields are cleared only if they still point at this view, so another
     * player that took over is not disturbed.
     */
    private fun releaseResources() {
        removeCallbacks(bufferTimeoutTask)
        eventManager.notifyEvent(HideLoadingEvent())
        if (MediaPlayerManager.instance().isPlaying()) {
            MediaPlayerManager.instance().pause()
        }
        savePlayingPosition()
        releaseRenderView()
        MediaPlayerManager.instance().releaseMediaPlayer()
        if (MediaPlayerManager.instance().lastListener() == this) {
            MediaPlayerManager.instance().setLastListener(null)
        }
        if (MediaPlayerManager.instance().listener() == this) {
            MediaPlayerManager.instance().setListener(null)
        }
        audioManager?.abandonAudioFocus(audioFocusListener)
    }

    /**
     * 释放RenderView
     */
    fun releaseRenderView() {
        removeAllViews()
        renderView = null
    }
    
    /**
     * Cancels before posting so that there is never more than one pending progressTask.
     */
    private fun scheduleProgressUpdate() {
        cancelProgressUpdate()
        if (state == PlayerEvent.STARTED) {
            postDelayed(progressTask, 200)
        }
    }

    private fun cancelProgressUpdate() {
        removeCallbacks(progressTask)
    }

    private fun updateProgress() {
        // Truncates to whole seconds: with lastSecond 4, a playingTime of 5300 gives 5, adds one
        // played second and reports 5000 ms. A jump from 5 to 10 only moves lastSecond.
        val playTimeSec = (playingTime / 1000.toLong()).toInt()
        if (playTimeSec - lastSecond == 1) {
            playedSeconds = playedSeconds + 1
        }
        if (playTimeSec != lastSecond) {
            lastSecond = playTimeSec
        }
        val playedSec = playTimeSec * 1000.toLong()
        eventManager.notifyProgress(playedSec, totalTime)
        // Progress reaching the total duration triggers COMPLETED even without an auto-completion
        // callback.
        if (playedSec >= totalTime) {
            onPlaybackCompleted()
        }
    }

    private fun reportError(message: String) = notifyError(message, ErrorType.NORMAL)

    /**
     * Drops any existing child views and attaches a new VideoRenderView with this view as
     * container and listener. The surface arrives later in onSurfaceAvailable.
     */
    private fun initRenderView() {
        removeAllViews()
        VideoRenderView().apply {
            renderView = this
            attach(context,
                this@MP4VideoPlayer,
                rotateInfo,
                this@MP4VideoPlayer,
                this@MP4VideoPlayer,
                RenderConfig(),
                null,
                null,
                renderType)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // When stopOnDetach is true, removing the view from the window releases the shared
        // manager.
        if (stopOnDetach) {
            stop()
        }
    }

    override fun onSurfaceSizeChanged(surface: Surface?, width: Int, height: Int) = Unit

    override fun onSurfaceAvailable(surface: Surface?) {
        // Gives the render surface to the manager as its display; the surface is kept so it can be
        // released.
        MediaPlayerManager.instance().setDisplay(surface)
        this.surface = surface
    }

    override fun onSurfaceUpdated(surface: Surface?) = Unit

    override fun onSurfaceDestroyed(surface: Surface?): Boolean {
        // Detaches the display before the surface is released so the manager no longer draws into
        // it.
        MediaPlayerManager.instance().setDisplay(null)
        if (null != surface) {
            surface.release()
        }
        this.surface = null
        return true
    }

    override fun prepare() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.PREPARING, this)) return
        AppLog.debug(this, "prepare()")
        // Here, unlike most transitions, a true result from intercepts cancels the step and leaves
        // the state unchanged.
        if (eventManager.intercepts(PlayerEvent.PREPARING, eventDataProvider)) {
            AppLog.debug(this, "intercept preparing event")
            return
        }
        state = PlayerEvent.PREPARING
        // Clears any earlier error type when a new load starts.
        errorType = ErrorType.NORMAL
        eventManager.dispatch(state, eventDataProvider)
        replayData?.let {
            // Loading only starts when fullScreenReplay exists and is valid; otherwise the state
            // stays PREPARING.
            if (it.fullScreenReplay?.isValid() == true) {
                startMp4Playback(it.fullScreenReplay!!.url)
            } 
        }
    }
    
    private fun checkInitialized() {
        if (replayData == null) {
            reportError("you should init first")
        }
    }

    /**
     * 播放MP4
     *
     * @param mp4Url mp4地址
     */
    private fun startMp4Playback(mp4Url: String?) {
        if (mp4Url.isNullOrBlank()) {
            reportError("mp4 video url is null or empty")
        }
        prepareStartTime = SystemClock.elapsedRealtime()
        // Completes the previous owner of the shared manager (stopping it if it is another
        // instance of this class) before this view claims it.
        if (MediaPlayerManager.instance().listener() != null) {
            MediaPlayerManager.instance().listener().onCompletion()
        }
        MediaPlayerManager.instance().setListener(this)
        audioManager?.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        // Passes the current playSpeed so that a speed set before loading takes effect.
        MediaPlayerManager.instance().prepare(
            mp4Url,
            mutableMapOf(),
            false,
            playSpeed,
            true,
            null
        )
    }


    override fun play() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.STARTED, this)) return
        if (state == PlayerEvent.STARTED) return
        AppLog.debug(this, "play()")
        // A finished video restarts from 0; any other state resumes at savedPosition.
        if (state == PlayerEvent.COMPLETED) {
            seekTo(0)
        } else {
            seekTo(savedPosition)
        }
    }

    override fun pause() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.PAUSED, this)) return
        AppLog.debug(this, "pause()")
        eventManager.intercepts(PlayerEvent.PAUSED, eventDataProvider)
        this.state = PlayerEvent.PAUSED
        try {
            MediaPlayerManager.instance().pause()
        } catch (ex: Exception) {
        }
        savePlayingPosition()
        updateProgress()
        eventManager.dispatch(PlayerEvent.PAUSED, eventDataProvider)
    }

    /**
     * Starting playback goes through this method: it pauses, seeks unless that can be skipped,
     * starts and begins progress ticks. A true result from intercepts returns with the player
     * paused and the state unchanged.
     */
    override fun seekTo(position: Long) {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.STARTED, this)) return
        AppLog.debug(this, "seekTo(${TimeFormats.formatDuration(position)})")
        try {
            MediaPlayerManager.instance().pause()
        } catch (ex: Exception) {
            playSpeed?.let {
                val errorLog = "playSpeed:$it,seekToMillSec:$position,oldState:$state,playingTime:$playingTime,totalTime:$totalTime"
                AppLog.error(this, "seekTo mediaPlayer.pause() throw exception,$errorLog:$ex")
                CrashReportHub.reportThrowable(Throwable("seekTo mediaPlayer.pause() throw exception，$errorLog", ex))
            }
            // seekFailed is set when pause throws; playback still continues.
            seekFailed = true
        }

        if (eventManager.intercepts(PlayerEvent.STARTED, eventDataProvider)) {
            AppLog.debug(this, "intercept started event")
            return
        }
        val oldState = state
        state = PlayerEvent.STARTED
        // A pause stores savedPosition, so resuming at that same point needs no seek: paused at
        // 12000 and resumed at 12000 skips seekTo.
        if (oldState == PlayerEvent.PAUSED && savedPosition == position) {
            //paused at the saved position already, no seek needed
        } else {
            try {
                MediaPlayerManager.instance().seekTo(position)
            } catch (ex: Exception) {
                playSpeed?.let {
                    val errorLog = "playSpeed:$it,seekToMillSec:$position,oldState:$state,playingTime:$playingTime,totalTime:$totalTime"
                    AppLog.error(this, "seekTo mediaPlayer.seekTo() throw exception,$errorLog:$ex")
                    CrashReportHub.reportThrowable(Throwable("seekTo mediaPlayer.seekTo() throw exception，$errorLog", ex))
                }
                seekFailed = true
            }
        }
        MediaPlayerManager.instance().start()

        scheduleProgressUpdate()
        eventManager.dispatch(state, eventDataProvider)
    }
    
    /**
     * 设置播放速率
     */
    override fun setPlaySpeed(speed: Float) {
        try {
            // Stored before setSpeed so that the next prepare uses it even if applying it now
            // throws.
            playSpeed = speed
            MediaPlayerManager.instance().setSpeed(playSpeed, true)
        } catch (th: Throwable) {
            reportError("throw exception($th) when setPlaySpeed")
        }
    }

    private fun savePlayingPosition() {
        val ret = MediaPlayerManager.instance().currentPosition
        // Negative positions from the manager are clamped to 0.
        savedPosition = if (ret < 0) {
            0
        } else ret
    }

    override fun stop() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.STOPPED, this)) return
        AppLog.debug(this, "stop()")
        // The intercepts result is ignored here, so stop always proceeds.
        eventManager.intercepts(PlayerEvent.STOPPED, eventDataProvider)
        state = PlayerEvent.STOPPED
        releaseResources()
        eventManager.dispatch(state, eventDataProvider)
    }

    private fun onPreparedState() {
        if (PlayerStateGuard.canTransition(state, PlayerEvent.PREPARED, this)) return
        // The render view is built before PREPARED is dispatched, and play() runs straight away,
        // so prepared media starts on its own.
        initRenderView()
        eventManager.intercepts(PlayerEvent.PREPARED, eventDataProvider)
        state = PlayerEvent.PREPARED
        eventManager.dispatch(state, eventDataProvider)
        play()
    }

    override fun onPrepared() {
        if (prepareStartTime > 0) {
            prepareStartTime = 0
        }
        onPreparedState()
    }

    companion object {
        private const val OPT_CATEGORY_PLAYER = 4
        private const val OPTION_KEY_SOUNDTOUCH_ENABLE = "soundtouch"
        private const val PLAY_ERROR_STATE_SEEK_ERROR = 38
        private const val PLAY_ERROR_STATE_SEEK_ERROR_NEGATIVE = -38
        private const val MEDIA_INFO_BUFFERING_START = 701
        private const val MEDIA_INFO_BUFFERING_END = 702
        private const val MEDIA_INFO_RENDERING_START = 3
    }
}
