/*
 * Loads a replay episode's resources before the room is entered. A caller first calls init, then
 * loadEpisodeReplayInfo, which requires Wi-Fi unless forced, fetches the resource info and runs a
 * download task. The task's listener callbacks update the enter-room progress bar and store the
 * loaded replay info in room state. When the download finishes, the listener checks the required
 * features, then marks the engine ready and enters the room. The callbacks share liveReplayInfo,
 * currentSpeed and isDownloadFinish, failures are published through errorTypeFlow, and onCleared
 * cancels the task currently held.
 */
package com.vallenix.zebra.live.module.large.resource

import com.vallenix.zebra.live.conan.BaseRoom
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.module.large.enterroomflow.EnterRoomFlowViewModel
import com.vallenix.zebra.live.module.replay.roomstatus.ReplayRoomStatusViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.FeatureSetUtil
import unnamed.NetworkUtil
import unnamed.EpisodeReplayInfo
import unnamed.ReplayOfflineDownloadTask
import unnamed.RoomViewModelFactory
import unnamed.launchSafely

class ReplayResourceInfoViewModel : BaseViewModel() {

    /**
     * Written by onReplayInfoLoaded and later read by the feature check and by
     * downloadPreDownloadData.
     */
    var liveReplayInfo: EpisodeReplayInfo? = null
    /**
     * Set on each loadEpisodeReplayInfo call, even when the Wi-Fi check rejects it, and used to
     * log the elapsed time at finish.
     */
    private var startTime = 0L
    /**
     * Last speed reported by onProgress, reused for the final 100 percent progress value.
     */
    private var currentSpeed: Long = 0L
    /**
     * Null means no error. It is reset at the start of each downloadReplayInfo and later set to
     * unknown, FeatureSet, networkNotWifi or the task's own error type.
     */
    val errorTypeFlow = MutableStateFlow<AppContextHolder.ErrorType?>(null)
    /**
     * Resolves to null when the room factory service is missing, which is why every use goes
     * through a safe call.
     */
    private val enterRoomFlowViewModel: EnterRoomFlowViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)
            ?.createViewModel(EnterRoomFlowViewModel::class.java)
    }
    /**
     * downloadPreDownloadData overwrites this, so onCleared cancels only the most recently created
     * task.
     */
    private var downloadTask: ReplayOfflineDownloadTask? = null
    private var isDownloadFinish = false
    private val replayRoomStatusViewModel: ReplayRoomStatusViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)
            ?.createViewModel(ReplayRoomStatusViewModel::class.java)
    }

    /**
     * Only init sets this. Until then downloadPreDownloadData does nothing and onFailed skips
     * logging, though it still publishes the error.
     */
    private var isAttached = false

    fun init() {
        isAttached = true
    }



    /**
     * Runs a second task with a listener that ignores every callback. It is only reached from
     * onDataVersionSaved when isProtectHighQualityNetwork is false.
     */
    private fun downloadPreDownloadData() {
        if (!isAttached) {
            return
        }
        downloadTask = ReplayOfflineDownloadTask.create(getRoomInterface<BaseRoom>().bundleStore,
                object : AppContextHolder.Listener {
                    override fun onDataVersionSaved(episodeId: Int, duration: Int) {}

                    override fun onProgress(episodeId: Int, currentMilSeconds: Long, duration: Long, downloadSpeed: Long) {}

                    override fun onFailed(episodeId: Int, errorType: AppContextHolder.ErrorType) {}

                    override fun onReplayInfoLoaded(liveReplayInfo: EpisodeReplayInfo) {}

                    override fun onStarted(episodeId: Int) {}
                }, true)
        // The stored index from onReplayInfoLoaded is handed over; it is null if it has not
        // run yet.
        downloadTask?.setReplayInfo(liveReplayInfo)
        downloadTask?.execute()
    }

    private fun downloadReplayInfo() {
        val episodeId = getRoomInterface<BaseRoom>().bundleStore.episodeId
        isDownloadFinish = false
        errorTypeFlow.value = null
        // Any exception thrown in the block, such as one from getRoomResourceInfo, is logged and
        // reported as unknown. A download is then never started.
        viewModelScope.launchSafely(onError = { _, e, _ ->
            logger.add("ErrorType", e.message).logError("getEpisodeFail")
            errorTypeFlow.value = AppContextHolder.ErrorType.unknown
        }) {
            // This result is captured by the listener below and attached to the replay info in
            // onReplayInfoLoaded.
            val liveReplayInfoUrl = LiveRoomApis.instance.getRoomResourceInfo(episodeId.toLong(), false)
            // The rest of the replay data is only fetched up front when it is not downloaded during play
            val isProtectHighQualityNetwork = !(getRoomInterface<BaseRoom>().bundleStore.episode?.replayDownloadDuringPlayOn == true || getRoomInterface<BaseRoom>().bundleStore.isPlayback)
            downloadTask = ReplayOfflineDownloadTask.create(getRoomInterface<BaseRoom>().bundleStore,
                    object : AppContextHolder.Listener {
                        // The listener's onDataVersionSaved is where this class marks the download as
                        // finished, pushes progress to 100 with the last recorded speed and moves
                        // on to feature checks.
                        override fun onDataVersionSaved(episodeId: Int, duration: Int) {
                            isDownloadFinish = true
                            enterRoomFlowViewModel?.enterRoomFlowProgress?.value = EnterRoomFlowViewModel.Progress(100, currentSpeed.toDouble())
                            if (!FeatureSetUtil.check(liveReplayInfo?.requiredFeatures, getRoomInterface<BaseRoom>().bundleStore)) {
                                errorTypeFlow.value = AppContextHolder.ErrorType.FeatureSet
                                // Returning here also skips the finish log and the pre-download.
                                return
                            } else {
                                replayRoomStatusViewModel?.onEngineStatus(ReplayRoomStatusViewModel.ReplayEngineStatus.EngineReady)
                                // The 300 ms wait runs in viewModelScope, so clearing the view
                                // model before it ends cancels enterLiveRoom.
                                viewModelScope.launch {
                                    delay(300)
                                    enterRoomFlowViewModel?.enterLiveRoom(1)
                                }
                            }
                            logger.add("episodeId", episodeId)
                                    .add("duration", SystemClock.elapsedRealtime() - startTime)
                                    .log("onDownloadFinish")
                            if (!isProtectHighQualityNetwork) {
                                downloadPreDownloadData()
                            }
                        }

                        override fun onProgress(episodeId: Int, currentMilSeconds: Long, duration: Long, downloadSpeed: Long) {
                            // Adding 1 to duration avoids division by zero when duration is 0;
                            // e.g. 4500 of 9000 ms gives 450000 / 9001 = 49 percent, so progress
                            // stays below 100 until onDataVersionSaved sets it.
                            val percent = currentMilSeconds * 100 / (duration + 1)
                            // The speed is recorded even after finish, but only the progress value
                            // is guarded.
                            currentSpeed = downloadSpeed
                            // Once onDataVersionSaved has set progress to 100, late progress callbacks must
                            // not move the bar back down.
                            if (!isDownloadFinish) {
                                enterRoomFlowViewModel?.enterRoomFlowProgress?.value = EnterRoomFlowViewModel.Progress(percent.toInt(), downloadSpeed.toDouble())
                            }
                        }

                       override fun onFailed(episodeId: Int, errorType: AppContextHolder.ErrorType) {
                            errorTypeFlow.value = errorType
                           if (isAttached) {
                               logger.add("ErrorType", errorType)
                                       .add("episodeId", episodeId)
                                       .logError("loadError")
                           }
                        }

                       override fun onReplayInfoLoaded(liveReplayInfo: EpisodeReplayInfo) {
                            this@ReplayResourceInfoViewModel.liveReplayInfo = liveReplayInfo
                            liveReplayInfo.setResourceInfo(liveReplayInfoUrl)
                            // The same object is also published to the replay context and the
                            // session store so other room code can read it.
                            getRoomInterface<BaseRoom>().replayContext?.replayInfo = liveReplayInfo
                            getRoomInterface<BaseRoom>().sessionState.store.put("liveReplayInfo", liveReplayInfo)
                        }

                       override fun onStarted(episodeId: Int) {}
                    },
                    isProtectHighQualityNetwork)

            downloadTask?.execute()
        }

    }

    fun loadEpisodeReplayInfo(isForce: Boolean = false) {
        startTime = SystemClock.elapsedRealtime()
        // Passing isForce skips the Wi-Fi requirement. Otherwise a non-Wi-Fi network only reports
        // networkNotWifi.
        if (isForce || NetworkUtil.isWifi(AppContextHolder.getContext())) {
            downloadReplayInfo()
        } else {
            errorTypeFlow.value = AppContextHolder.ErrorType.networkNotWifi
        }
    }

    override fun onCleared() {
        downloadTask?.let {
            if (!it.isCancelled) {
                // Passing false asks the task to stop without forcing an interrupt of work already
                // in progress.
                it.cancel(false)
            }
        }
        super.onCleared()
    }

}
