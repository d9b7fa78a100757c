/*
 * Declares the replay events a listener can take. ReplayLiveEngineController's dispatchMessage
 * calls them on the main looper, one engine message per call, for every added listener in turn; a
 * simulated-room radio list reaches onRadio one element at a time.
 */
package unnamed

import com.vallenix.zebra.live.engine.MediaInfo
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData

/**
 * Listener of the replay engine controller, with the replay data already parsed into user data. Every
 * callback defaults to nothing, so a listener overrides only the events it needs.
 */
interface ReplayControllerListener {
    fun onUserData(userData: IUserData?) {}
    fun onRadio(userData: IUserData) {}
    fun onError(errorType: Int, errorCode: Int) {}
    fun onVideoKeyframeReceived(userId: Int, trackType: Int) {}
    fun onSyncMedia() {}
    fun onSimulatedRoomStart() {}
    /**
     * JvmSuppressWildcards makes Java implementers see List<IUserData> rather than a wildcard list
     * type.
     */
    fun onSimulatedRoom(messages: List<@JvmSuppressWildcards IUserData>?) {}
    fun onSimulatedRoomFinished() {}
    /**
     * Receives the Boolean payload of the loading-status message as it is.
     */
    fun onReplayLoadingStatus(isLoading: Boolean) {}
    fun onMediaInfo(mediaInfo: MediaInfo?) {}
}

/** A ReplayControllerListener that does nothing, to extend with the events needed. */
open class ReplayControllerListenerAdapter : ReplayControllerListener
