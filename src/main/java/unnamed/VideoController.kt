/*
 * Declares what room code needs from the live engine. A session starts from a Ticket, and the
 * remaining calls capture and send local audio and video, receive remote tracks by target id, read
 * speech levels and exchange room user data with listeners. Because it extends VideoCtrl, the same
 * object also shows and stops a user's video in a view. Most media calls hand back the engine's
 * Int status. closeRoom comes before release.
 */
package unnamed

import android.view.View
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.zebra.live.engine.Ticket
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * The live engine controller the room modules drive (BaseLiveEngine and its channels): the session,
 * audio/video send and receive, listeners, track sources and room user data.
 */
interface VideoController : VideoCtrl {
    fun startLive(ticket: Ticket)
    fun setTeacherId(teacherId: Int)
    /**
     * The view and the camera callback may be null. trackType picks the local track, and
     * stopVideoCapture takes the same trackType.
     */
    fun startVideoCapture(trackType: Int, view: View?, deviceCallback: CameraEventsHandler?, startPreview: Boolean): Int
    fun stopVideoCapture(trackType: Int): Int
    fun startAudioReceive(targetId: Int): Int
    fun stopVideoReceive(targetId: Int, videoTrackType: Int)
    fun stop()
    fun startAudioSend(): Int
    fun setCaptureDevice(frontDevice: Boolean): Int
    fun stopAudioSend(): Int
    fun stopAudioReceive(targetId: Int): Int
    fun startTeacherAudio()
    fun removeListener(listener: UserDataListener?)
    fun addListener(listener: UserDataListener?)
    fun enableBeautify(enable: Boolean, brightness: Double, intensity: Double)
    fun getSpeechInputLevel(): Int
    fun getSpeechOutputLevel(streamId: Int): Int
    fun isConnected(): Boolean
    fun addTrackSource(trackSource: TrackProvider)
    fun syncClock()

    /** The device date changed: the engine clock is synchronised again. */
    fun onDateChanged()

    /** Stops the room's media (the teacher's audio, every received video) before release. */
    fun closeRoom(roomId: Int)

    /** Drops the track providers; the controller is not used afterwards. */
    fun release()

    /** Serializes the message and sends it to the room; false when it was blocked or not sent. */
    fun sendUserData(userData: IUserData?): Boolean
}
