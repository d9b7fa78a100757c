/*
 * Computes which user ids joined or left the mic between two RoomOnMicState snapshots. It then
 * starts or stops their audio, on a VideoController for live rooms or a LiveEngineController for
 * replays. For example, old users [1, 2] and new users [2, 3] give added [3] and removed [1].
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry

/** Compares two on-mic states of the room and turns the users who joined or left the mic on or off. */
object MicDiffHelper {

    /**
     * A null state counts as nobody on the mic.
     */
    fun getOnMicUsers(state: RoomOnMicState?): List<UserEntry> = state?.onMicUserList ?: emptyList()

    /** Users on the mic in newState but not in oldState (all of them when oldState is null). */
    fun getAddedUserIds(oldState: RoomOnMicState?, newState: RoomOnMicState?): List<Int> {
        // A set of the old ids, used for the membership test.
        val oldIds = getOnMicUsers(oldState).map { it.userId }.toSet()
        // Keeps the new state's order and any repeated ids.
        return getOnMicUsers(newState).map { it.userId }.filter { it !in oldIds }
    }

    /** Users on the mic in oldState but no longer in newState. */
    fun getRemovedUserIds(oldState: RoomOnMicState?, newState: RoomOnMicState?): List<Int> =
        getAddedUserIds(newState, oldState)

    /** Starts receiving the audio of each user. */
    fun setSpeaker(ctrl: VideoController?, userIds: List<Int>) {
        // With no controller, nothing happens.
        ctrl ?: return
        userIds.forEach { ctrl.startAudioReceive(it) }
    }

    /** Stops receiving the audio of each user. */
    fun unsetSpeaker(ctrl: VideoController?, userIds: List<Int>) {
        ctrl ?: return
        userIds.forEach { ctrl.stopAudioReceive(it) }
    }

    /** Replay: plays the recorded audio of each user. */
    fun setReplaySpeaker(ctrl: LiveEngineController?, userIds: List<Int>) {
        // The replay path goes through enableTeacherAudio for each id.
        ctrl ?: return
        userIds.forEach { ctrl.enableTeacherAudio(it) }
    }

    /** Replay: stops the recorded audio of each user. */
    fun unsetReplaySpeaker(ctrl: LiveEngineController?, userIds: List<Int>) {
        // The replay path goes through disableTeacherAudio for each id.
        ctrl ?: return
        userIds.forEach { ctrl.disableTeacherAudio(it) }
    }
}
