/*
 * Expects setConfig, then setTicket, then playback calls, and stop last; config is read only for
 * log lines. playing, nptTimer and packetPlayer are the shared state: each playback call goes to
 * the packet player when there is one and to ReplayEngine otherwise, then keeps the timer and the
 * flag in step. Engine events reach the main thread through mainHandler, and stop drops its queued
 * messages so no listener hears from the room afterwards.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import com.vallenix.engine.sdk.api.DeviceEngine
import com.vallenix.engine.sdk.api.EngineSdk
import com.vallenix.engine.sdk.api.NoCookieHandlerException
import com.vallenix.zebra.live.engine.IReplayEngineCallback
import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.ReplayEngine
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The replay engine controller of a replay room: enters the SDK replay room with the ticket, drives
 * playback through the ReplayEngine facade (play, pause, speed, reset on seek, audio and video
 * play per user) and keeps the play position with an NptTimer. In a replay room (one with a replay context) the
 * replay's packets (user data: the chat, pages, stage) are played by a ReplayPacketPlayer at the same pace. The
 * engine's replay events come in through ReplayEngineCallback as main-looper messages and are handed to the added
 * callbacks.
 */
class ReplayLiveEngineController(private val roomInterface: IRoomInterface<*>?) : LiveEngineController {

    private var config: ReplayConfig? = null
    private var ticket: Ticket? = null
    /**
     * Copy-on-write, so a listener added or removed while dispatchMessage loops does not disturb
     * that loop; addCallback keeps it free of duplicates.
     */
    private val callbacks = CopyOnWriteArrayList<ReplayControllerListener>()
    /**
     * Tracks the play position; play, pause, seekTo and setPlaySpeed keep it in step through
     * setElapse, reset and setSpeed.
     */
    private val nptTimer = NptTimer()
    /**
     * Holds what play or pause last asked for; seekTo and setPlaySpeed read it so the clock keeps
     * running across a seek or speed change.
     */
    private var playing = false
    /**
     * Non-null only after a room entry that returned a non-negative value in a room with a replay
     * context; set back to null by stop.
     */
    private var packetPlayer: ReplayPacketPlayer? = null

    /**
     * Bound to the main looper, so dispatchMessage and every listener call run on the main thread,
     * whatever thread the engine reports from.
     */
    private val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            dispatchMessage(msg.what, msg.arg1, msg.arg2, msg.obj)
        }
    }
    /**
     * Both the engine and the packet player post their events through this one callback into
     * mainHandler.
     */
    private val engineCallback = ReplayEngineCallback(mainHandler)

    /** The play position, which stops at the replay's end (its duration, where the replay info is in). */
    override val position: Long
        get() = nptTimer.getCurNpt().let { npt -> roomInterface?.replayContext?.replayInfo?.let { minOf(it.duration, npt) } ?: npt }

    override val isPlaying: Boolean
        get() = playing

    /**
     * Used only in log lines, so it should be set before setTicket for the entry log to show the
     * episode id.
     */
    override fun setConfig(config: ReplayConfig) {
        this.config = config
    }

    /** Enters the SDK replay room as the ticket's user; without a cookie handler the room is not entered. */
    override fun setTicket(ticket: Ticket) {
        this.ticket = ticket
        // The user config must be in place before the room is entered; without a cookie handler
        // the ticket stays stored but no room is entered and no packet player is made.
        try {
            EngineSdk.setUserConfig(ticket.userConfig)
        } catch (e: NoCookieHandlerException) {
            Log.e(TAG, "enterReplayRoom, episodeId ${config?.episodeId}: noCookieHandler")
            return
        }
        val ret = EngineSdk.enterReplayRoom(engineCallback)
        Log.i(TAG, "enterReplayRoom, episodeId ${config?.episodeId}, ret $ret")
        // The packet player is prepared from npt 0 only on a non-negative return with a replay
        // context; in every other case playback goes to ReplayEngine alone.
        if (ret >= 0 && roomInterface?.replayContext != null) {
            packetPlayer = ReplayPacketPlayer(roomInterface, engineCallback).also { it.prepare(0) }
        }
    }

    override fun addCallback(callback: ReplayControllerListener) {
        // The contains check stops a listener from being added twice, so it hears each event once.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: ReplayControllerListener) {
        callbacks.remove(callback)
    }

    override fun play() {
        // With a packet player the player drives playback; without one ReplayEngine plays
        // directly. The clock starts after the call either way.
        packetPlayer?.play() ?: ReplayEngine.play()
        nptTimer.setElapse(true)
        playing = true
    }

    override fun pause() {
        packetPlayer?.pause() ?: ReplayEngine.pause()
        nptTimer.setElapse(false)
        playing = false
    }

    /**
     * Resets the engine to the new position, as a confirmed empty batch of the packet dispatcher
     * does: request the reset, move the clock, confirm the reset and report the media sync.
     */
    override fun seekTo(npt: Long) {
        // The clock moves first, so position already reports npt while the reset is under way.
        nptTimer.reset(npt)
        // Elapse is switched on only when playing, so a seek while paused does not start the
        // clock.
        if (playing) {
            nptTimer.setElapse(true)
        }
        // The packet player resets the engine itself and confirms once the packets at npt are in.
        packetPlayer?.let {
            it.seekTo(npt)
            return
        }
        // Request and confirm follow each other at once because no packets have to be waited for;
        // onSyncMedia then reaches the listeners through mainHandler.
        ReplayEngine.requestReset()
        ReplayEngine.confirmReset()
        engineCallback.onSyncMedia()
    }

    override fun setPlaySpeed(speed: Float) {
        packetPlayer?.setPlaySpeed(speed) ?: ReplayEngine.setPlaySpeed(speed)
        // The new speed goes both to the media and to the clock, so position keeps pace at, e.g.,
        // 2.0x.
        nptTimer.setSpeed(speed, playing)
    }

    /** Resets the engine at the current position; the media sync that follows lets the manager resume. */
    override fun reconnect() {
        // position is capped at the replay's duration, so a reconnect at npt 61000 with a duration
        // of 60000 resets to 60000.
        seekTo(position)
    }

    override fun stop() {
        // Stopped and dropped before leaving the room, so a later play goes to ReplayEngine unless
        // setTicket makes a new packet player.
        packetPlayer?.stop()
        packetPlayer = null
        nptTimer.setElapse(false)
        playing = false
        EngineSdk.leaveReplayRoom()
        // Clears queued engine messages, so no listener gets an event from this room after stop
        // returns; the listeners themselves stay added.
        mainHandler.removeCallbacksAndMessages(null)
        Log.i(TAG, "leaveReplayRoom, episodeId ${config?.episodeId}")
    }

    override fun enableTeacherAudio(userId: Int) {
        ReplayEngine.audioStartPlay(userId)
    }

    override fun disableTeacherAudio(userId: Int) {
        ReplayEngine.audioStopPlay(userId)
    }

    override fun getMicLevel(userId: Int): Int {
        // Read from DeviceEngine rather than ReplayEngine, per user id.
        return DeviceEngine.getSpeechOutputLevel(userId)
    }

    override fun startReceiveVideo(userId: Int, trackType: Int, view: View?) {
        // A null view makes this a no-op, so ReplayEngine is never asked to play video without a
        // view.
        view ?: return
        ReplayEngine.videoStartPlay(userId, trackType, view)
    }

    override fun stopReceiveVideo(userId: Int, trackType: Int) {
        ReplayEngine.videoStopPlay(userId, trackType)
    }

    /**
     * In replay, starting a user's video is the same as receiving it: both play the recorded track
     * into the view.
     */
    override fun startVideo(userId: Int, trackType: Int, view: View?) {
        startReceiveVideo(userId, trackType, view)
    }

    override fun stopVideo(userId: Int, trackType: Int) {
        stopReceiveVideo(userId, trackType)
    }

    /** Hands one ReplayEngineCallback message (IReplayEngineCallback codes) to every added callback. */
    @Suppress("UNCHECKED_CAST")
    private fun dispatchMessage(what: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Listeners get each message in the order they were added; an exception thrown by one
        // stops the rest from getting that message.
        for (callback in callbacks) {
            when (what) {
                // Each code fixes obj's type: user data, a user data list, a Boolean or media
                // info, matching the casts in its branch.
                IReplayEngineCallback.CALLBACK_ON_USER_DATA -> callback.onUserData(obj as IUserData?)
                IReplayEngineCallback.CALLBACK_ON_ERROR -> callback.onError(arg1, arg2)
                IReplayEngineCallback.CALLBACK_ON_RADIO -> callback.onRadio(obj as IUserData)
                IReplayEngineCallback.CALLBACK_ON_SYNC_MEDIA -> callback.onSyncMedia()
                IReplayEngineCallback.CALLBACK_ON_SROOM_START -> callback.onSimulatedRoomStart()
                IReplayEngineCallback.CALLBACK_ON_SROOM -> callback.onSimulatedRoom(obj as List<IUserData>?)
                IReplayEngineCallback.CALLBACK_ON_SROOM_FINISHED -> callback.onSimulatedRoomFinished()
                // This code needs a non-null Boolean payload, as the cast has no null case.
                IReplayEngineCallback.CALLBACK_ON_REPLAY_LOADING_STATUS -> callback.onReplayLoadingStatus(obj as Boolean)
                IReplayEngineCallback.CALLBACK_ON_MEDIA_INFO -> callback.onMediaInfo(obj as MediaInfo?)
                // A simulated-room radio list is delivered as separate onRadio calls, one per
                // element; codes not listed here reach no listener.
                IReplayEngineCallback.CALLBACK_ON_SROOM_RADIO -> (obj as List<IUserData>).forEach { callback.onRadio(it) }
            }
        }
    }

    companion object {
        private const val TAG = "ReplayLiveEngineCtrl"
    }
}
