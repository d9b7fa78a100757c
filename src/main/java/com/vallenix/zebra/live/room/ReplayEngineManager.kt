/*
 * Wraps a replay engine controller for a room screen. initEngine parses a ticket from the room
 * bundle's episode, builds the controller, hands it the stored listeners and notifies waiting
 * claimers, then feeds playSpeed into both the controller and the tick timer. Play, pause, seek
 * and end requests go through the controller and are mirrored in playStatus and playTick, which a
 * CountTimer refreshes while playing. Lifecycle hooks pause on stop, resume on start unless
 * already paused, save progress on pause and release the controller on destroy. inject must come
 * before initEngine or any bundle read, since getRoomBundle dereferences roomInterface with !!.
 */
package com.vallenix.zebra.live.room

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.CountTimer
import unnamed.LiveEngineController
import unnamed.PlayStatus
import unnamed.PlayTick
import unnamed.EpisodeReplayInfo
import unnamed.ReplayClaimerRegistry
import unnamed.ReplayConfigFactory
import unnamed.ReplayEngineCtrlListener
import unnamed.ReplayControllerListener
import unnamed.ReplayControllerListenerAdapter
import unnamed.ReplayLiveEngineController
import unnamed.ReplayProgressSaver
import unnamed.BundleStore
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.room.roominterface.RoomInterfaceOwner
import unnamed.IRoomInterface
import unnamed.TicketParser
import unnamed.UserDataHandler
import unnamed.NetUtils
import unnamed.AppContextHolder

class ReplayEngineManager : BaseViewModel(), RoomInterfaceOwner, UserDataHandler, DefaultLifecycleObserver {
    /*--------------------------- properties ---------------------------------*/
    private var mediaInfo: MediaInfo? = null
    //是否播放至结束
    var isProgressEnd = false
        private set
    /**
     * Exposed read-only; inside the class it is cast back to MutableStateFlow for every write.
     */
    val playStatus: StateFlow<PlayStatus> = MutableStateFlow(PlayStatus.Pause)

    //单位毫秒
    val playTick: StateFlow<PlayTick?> = MutableStateFlow(null)
    private var liveReplayInfo: EpisodeReplayInfo? = null
    private var ticket: Ticket? = null
    private var replayCtrl: LiveEngineController? = null
    /**
     * Set by reconnect and cleared by the next onSyncMedia, whatever that sync decides.
     */
    private var isReconnecting = false
    /**
     * Records whether playback was already paused at onStop, so onStart does not resume it.
     */
    private var pausedBeforeOnStop = false

    val playSpeed = MutableStateFlow<Float>(1f)

    private var roomInterface: IRoomInterface<*>? = null

    /**
     * Listeners are copied into the controller only in initEngine; addCallback afterwards only
     * adds to this list.
     */
    private val callbacks = mutableListOf<ReplayControllerListener>()
    private val replayEngineCtrlClaimerStash = ReplayClaimerRegistry()

    /**
     * Each tick, while a controller and media info exist, marks status Play and publishes position
     * and duration; its period is 1000 / playSpeed ms, e.g. speed 2 gives 500 ms ticks.
     */
    private val countTimer = object : CountTimer() {
        override fun onTick() {
            replayCtrl?.let { ctrl ->
                mediaInfo?.let { m ->
                    (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Play
                    (playTick as MutableStateFlow<PlayTick?>).value = PlayTick(ctrl.position, m.duration.toLong())
                }
            }
        }
    }

    /**
     * Routes the controller's media-info and sync events back into this manager.
     */
    val replayEngineCallback: ReplayControllerListener = object : ReplayControllerListenerAdapter() {

        override fun onMediaInfo(mediaInfo: MediaInfo?) {
            this@ReplayEngineManager.onMediaInfo(mediaInfo)
        }

        override fun onSyncMedia() {
            this@ReplayEngineManager.onSyncMedia()
        }
    }

    /*--------------------------- Methods ---------------------------------*/
    private fun addSelfInFirstPosition() {
        // The contains check keeps init from inserting it twice; index 0 keeps it ahead of
        // listeners added earlier.
        if (!callbacks.contains(replayEngineCallback)) {
            callbacks.add(0, replayEngineCallback)
        }
    }

    private fun innerSeekTo(milliSeconds: Long): Boolean {
        return replayCtrl?.let { ctrl ->
            ctrl.seekTo(milliSeconds)
            // This return leaves innerSeekTo itself, so the result is true whenever a controller
            // exists and false otherwise.
            return true
        } ?: false
    }

    private fun onMediaInfo(mediaInfo: MediaInfo?) {
        this.mediaInfo = mediaInfo
        restorePlayProgress()
    }

    private fun onSyncMedia() {
        // Read before anything changes status, so timer restart and auto-resume follow the state
        // from before the sync.
        val wasPaused = playStatus.value == PlayStatus.Pause
        if (startOrUpdateProgress()) {
            (playTick as MutableStateFlow<PlayTick?>).value = PlayTick(getPlayProgressInMs(), getDurationInMs())
        }

        if (!wasPaused) {
            countTimer.start()
        }

        if (isReconnecting) {
            // After a reconnect, playback resumes only if it was playing and the network is up.
            if (!wasPaused && NetUtils.isNetworkConnected(AppContextHolder.getContext())) {
                resumePlay()
            }
            isReconnecting = false
        }
    }

    private fun restorePlayProgress() {
        if (getRoomBundle().episode != null) {
            // Seeks to the controller's current position when positive, otherwise to 0, and only
            // when the bundle holds an episode.
            innerSeekTo(replayCtrl?.takeIf { it.position > 0 }?.position ?: 0)
        }
    }

    /*--------------------------- Interfaces ---------------------------------*/
    fun addCallback(callback: ReplayControllerListener) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    /**
     * @return 试听是否成功初始化
     */
    fun endProgress(): Boolean {
        // Sets the end flag so a later resumePlay or togglePlay restarts from 0; false when no
        // controller exists.
        return replayCtrl?.let {
            isProgressEnd = true
            pausePlay()
            return true
        } ?: false
    }

    /**
     * 播放进度
     * @return ms
     */
    fun getPlayProgressInMs(): Long {
        return replayCtrl?.position ?: 0L
    }

    fun initEngine(scope : CoroutineScope, liveReplayInfo: EpisodeReplayInfo?) {
        this.liveReplayInfo = liveReplayInfo
        ticket = TicketParser.parse(getRoomBundle().episode)
        // A null ticket stops here, leaving no controller, though liveReplayInfo is already
        // stored.
        val currentTicket = ticket ?: return
        replayCtrl = ReplayLiveEngineController(roomInterface)
        replayCtrl!!.let {
            it.setConfig(ReplayConfigFactory.create(getRoomBundle().episode))
            callbacks.forEach { callback ->
                it.addCallback(callback)
            }
            it.setTicket(currentTicket)
            // Claimers are notified only after config, listeners and ticket are set on the
            // controller.
            replayEngineCtrlClaimerStash.notifyEngineCtrlReady(it)
        }
        onEngineReady()

        // StateFlow emits its current value on collection, so speed 1 sets a 1000 ms period at
        // once; a speed of 0 yields Infinity, which toLong turns into Long.MAX_VALUE.
        playSpeed
            .onEach {
                replayCtrl?.let { ctrl ->
                    ctrl.setPlaySpeed(it)
                    countTimer.setPeriod((1000 / it).toLong())
                }
            }
            .launchIn(scope)
    }

    fun init() {
        addSelfInFirstPosition()
    }


    override fun <T : BaseRoom> inject(roomInterface: IRoomInterface<T>) {
        this.roomInterface = roomInterface
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseReplayCtrl()
    }

    /**
     * @return 是否处于回放状态
     */
    fun onDrag(): Boolean {
        // Stops only the tick timer so playTick stops moving during a drag; true only when both
        // controller and media info exist.
        return replayCtrl?.let {
            mediaInfo?.let {
                countTimer.stop()
                return true
            }
        } ?: false
    }

    override fun onPause(owner: LifecycleOwner) {
        savePlayProgress()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!pausedBeforeOnStop) {
            resumePlay()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // A paused state here is remembered so the matching onStart leaves playback paused.
        pausedBeforeOnStop = playStatus.value == PlayStatus.Pause
        if (!pausedBeforeOnStop) {
            pausePlay()
        }
    }

    override fun onUserData(data: IUserData?) {
        // Any of these three user-data kinds turns teacher audio back on.
        if (data is ActiveStage || data is RoomSnapshot || data is TeacherInfo) {
            updateReceiveTeacherAudio(true)
        }
    }

    /**
     * @return 是否可以播放
     */
    fun pausePlay(): Boolean {
        return replayCtrl?.let {
            it.pause()
            countTimer.stop()
            (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Pause
            return true
        } ?: false
    }

    fun reconnect() {
        replayCtrl?.let {
            isReconnecting = true
            it.reconnect()
        }
    }

    fun releaseReplayCtrl() {
        replayCtrl?.let {
            // Each listener is detached from the controller before it stops; the local list keeps
            // them so a later initEngine registers them again.
            callbacks.forEach { callback -> removeCallback(callback) }
            it.stop()
            countTimer.stop()
            replayCtrl = null
        }
    }

    fun removeCallback(callback: ReplayControllerListener?) {
        callback ?: return
        replayCtrl?.removeCallback(callback)
    }

    /**
     * @param npt 单位毫秒
     */
    fun seekTo(npt: Long): Boolean {
        return innerSeekTo(npt)
    }

    /**
     * 播放进度
     * @param percent seekBar 滑动位置，滑动 progress ratio 的 0..1
     */
    fun seekTo(percent: Float): Boolean {
        // E.g. 0.25 of a 600000 ms duration seeks to 150000 ms; false before media info arrives.
        return mediaInfo?.let { m ->
            return innerSeekTo((percent * m.duration).toLong())
        } ?: false
    }

    /**
     * @return 1. 进入回放状态
     */
    fun startOrUpdateProgress(): Boolean {
        // True only when media info and controller both exist, and only then is the end flag
        // cleared.
        return mediaInfo?.let { _ ->
            replayCtrl?.let {
                isProgressEnd = false
                return true
            }
        } ?: false
    }

    fun stopCountTimer(){
        countTimer?.stop()
    }

    fun resumePlay(): Boolean {
        return replayCtrl?.let {
            // After endProgress, playback restarts from 0 instead of the end position.
            if (isProgressEnd) {
                innerSeekTo(0)
            }
            it.play()
            countTimer.start()
            (playStatus as MutableStateFlow<PlayStatus>).value = PlayStatus.Play
            return true
        } ?: false
    }

    fun savePlayProgress() {
        if (getRoomBundle().episode != null) {
            // Integer division truncates, e.g. 125999 ms is saved as 125 s.
            val durationInSeconds = (getDurationInMs() / 1000).toInt()
            ReplayProgressSaver.save(
                episodeId,
                (getPlayProgressInMs() / 1000).toInt(),
                durationInSeconds
            )
        }
    }

    fun togglePlay() {
        if (playStatus.value == PlayStatus.Pause) {
            // startOrUpdateProgress clears the end flag, so it is read first: after endProgress
            // play starts again from 0.
            val atEnd = isProgressEnd
            if (startOrUpdateProgress()) {
                if (atEnd) innerSeekTo(0)
                resumePlay()
            }
        } else {
            pausePlay()
        }
    }

    fun updateReceiveTeacherAudio(enable: Boolean) {
        replayCtrl?.let {
            if (enable) {
                it.enableTeacherAudio(getRoomBundle().teacherId)
            } else {
                it.disableTeacherAudio(getRoomBundle().teacherId)
            }
        }
    }
    /*--------------------------- private methods ---------------------------------*/

    private fun getRoomBundle(): BundleStore {
        // Throws if inject has not been called yet.
        return roomInterface!!.bundleStore
    }

    private fun onEngineReady() {
        updateReceiveTeacherAudio(true)
    }

    fun addReplayEngineCtrlClaimer(claimer: ReplayEngineCtrlListener?) {
        // A null claimer throws here instead of being ignored.
        replayEngineCtrlClaimerStash.addClaimer(claimer!!)
    }

    fun getDurationInMs(): Long {
        // Stays 0 until the controller reports media info.
        return mediaInfo?.duration?.toLong() ?: 0
    }

    override fun <T : BaseRoom> getRoomInterface(): IRoomInterface<T> {
        // Unchecked cast; the caller's T is not verified against the injected room type.
        return roomInterface as IRoomInterface<T>
    }
}
