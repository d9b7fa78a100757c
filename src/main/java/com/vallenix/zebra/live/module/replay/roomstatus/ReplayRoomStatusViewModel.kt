/*
 * Turns replay engine callbacks and control messages into state that the room UI observes. The
 * listener adapter forwards engine errors to the `replayEngineStatus` shared flow and delays
 * loading changes before writing them to `replayLoadingShowingStateFlow`. An `OVER` control state
 * ends the room with no delay.
 */
package com.vallenix.zebra.live.module.replay.roomstatus

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ReplayControlState
import com.vallenix.zebra.live.module.large.resource.ReplayResourceInfoViewModel
import com.vallenix.zebra.live.module.large.roomstatus.RoomStatusViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.ReplayCallbackProvider
import unnamed.EpisodeReplayInfo
import unnamed.ReplayControllerListener
import unnamed.ReplayControllerListenerAdapter
import unnamed.UserDataHandler
import unnamed.RoomViewModelFactory
import unnamed.ConanProto.ReplayControlState.RecordStatus

class ReplayRoomStatusViewModel : RoomStatusViewModel(), UserDataHandler,
    ReplayCallbackProvider {
    /**
     * `true` means the centre loading view should be visible; it is set only after the loading
     * delay has passed.
     */
    val replayLoadingShowingStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun onUserData(data: IUserData?) {
        when (data) {
            is ReplayControlState -> {
                // Only the first component of `ReplayControlState` is checked, and any other user
                // data is ignored.
                when (data.component1()) {
                    // An OVER control state ends the room at once (EndRoom with no delay).
                    RecordStatus.OVER -> onRoomMessage(RoomStatusViewModel.RoomMessage.EndRoom(0L))
                    else -> {}
                }
            }
        }
    }

    sealed class ReplayEngineStatus {
        object EngineReady : ReplayEngineStatus()
        data class OnError(
            val errorCode: Int,
            val reason: Int
        ) : ReplayEngineStatus()
    }

    /**
     * `emit` suspends, so it is launched in `viewModelScope`. With no replay buffer, a status
     * emitted while nothing collects is lost.
     */
    fun onEngineStatus(status: ReplayEngineStatus) {
        viewModelScope.launch {
            (replayEngineStatus as MutableSharedFlow<ReplayEngineStatus>).emit(status)
        }
    }

    val replayEngineStatus: SharedFlow<ReplayEngineStatus> = MutableSharedFlow()

    /**
     * Holds the pending delayed "show loading" coroutine so that a later "not loading" can cancel
     * it.
     */
    private var mShowLoadingJob: Job? = null

    override fun getReplayControllerListener(): ReplayControllerListener? =
        object : ReplayControllerListenerAdapter() {
            override fun onError(errorCode: Int, reason: Int) {
                onEngineStatus(
                    ReplayEngineStatus.OnError(
                        errorCode = errorCode,
                        reason = reason
                    )
                )
            }

            override fun onReplayLoadingStatus(isLoading: Boolean) {
                if (isLoading) {
                    // This debounces the indicator. If "loading" comes at 0 ms and "done" at 150
                    // ms, the job is cancelled and nothing shows. If "done" comes at 300 ms, the
                    // view shows at 200 ms and hides at 300 ms.
                    mShowLoadingJob = viewModelScope.launch {

                        // 延迟 200 毫秒之后显示 loading
                        delay(SHOW_LOADING_DELAY_IN_MS)
                        replayLoadingShowingStateFlow.value = true
                    }
                } else {
                    mShowLoadingJob?.cancel()
                    mShowLoadingJob = null
                    replayLoadingShowingStateFlow.value = false
                }
            }
        }

    /**
     * Zero means the room ends at once.
     */
    override val endRoomDelayTime: Long
        get() = 0

    /**
     * Never suppresses an error, so every engine error reaches the dialog path.
     */
    override fun ignoreErrorDialog(errorCode: Int, reason: Int): Boolean {
        return false
    }

    /**
     * Looked up again through the factory on each read; it is null if the service or the view
     * model is missing.
     */
    val liveReplayInfo: EpisodeReplayInfo?
        get() = getService(RoomViewModelFactory::class.java)
            ?.createViewModel(ReplayResourceInfoViewModel::class.java)?.liveReplayInfo

    companion object {
        private const val SHOW_LOADING_DELAY_IN_MS = 200L
    }
}
