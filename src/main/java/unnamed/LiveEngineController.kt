/*
 * An interface only, with the engine supplied by implementations. Callers set the config and
 * ticket, register ReplayControllerListener callbacks, then drive playback and each user's audio
 * and video by user id.
 */
package unnamed

import android.view.View
import com.vallenix.zebra.live.engine.Ticket

/**
 * The replay engine as the room's modules drive it: playback (play, pause, seek, speed, position
 * in ms), the replay callbacks, and receiving the recorded users' audio and video.
 */
interface LiveEngineController : VideoCtrl {
    val position: Long
    val isPlaying: Boolean
    fun setConfig(config: ReplayConfig)
    fun setTicket(ticket: Ticket)
    fun addCallback(callback: ReplayControllerListener)
    fun removeCallback(callback: ReplayControllerListener)
    fun play()
    fun pause()
    fun seekTo(npt: Long)
    fun setPlaySpeed(speed: Float)
    fun reconnect()
    fun stop()
    /** Plays (or stops) the recorded audio of a user: the teacher, or a student on the mic. */
    fun enableTeacherAudio(userId: Int)
    fun disableTeacherAudio(userId: Int)
    fun getMicLevel(userId: Int): Int
    /**
     * view may be null, and trackType picks which of the user's video tracks is received.
     */
    fun startReceiveVideo(userId: Int, trackType: Int, view: View?)
    fun stopReceiveVideo(userId: Int, trackType: Int)
}
