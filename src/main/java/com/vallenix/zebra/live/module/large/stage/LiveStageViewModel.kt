/*
 * Tracks the room's class stage and how long that stage has lasted, using a clock corrected by a
 * server offset. init must be called once with a lifecycle owner. It mirrors the room's LiveData
 * stage into roomStage and runs a one-second ticker during PreClass and InClass to update
 * roomStatusDurationMs. Each tick also recomputes expectedRoomStage from the room info schedule.
 * updateStage asks the engine controller, once it is supplied, to switch stages.
 */
package com.vallenix.zebra.live.module.large.stage

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.interfaces.IStage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.UserDataListener
import unnamed.BundleStore
import unnamed.UserDataListenerBase
import unnamed.VideoController

class LiveStageViewModel : BaseViewModel(), LiveEngineCallbackProvider, LiveEngineCtrlListener {
    private var timeCounterJob: Job? = null
    /**
     * Server timestamp offset, which currentTimeInMs subtracts from the device clock. It stays 0
     * until the callback reports one.
     */
    private var timeDeltaInMs: Long = 0

    private var liveControllerCallback : UserDataListener? = null
        get() {
            // Created on first read and reused afterwards, so every caller gets the same listener.
            if (field == null) {
                field = object : UserDataListenerBase() {
                    override fun onServerTimestampOffset(ts: Long) {
                        timeDeltaInMs = ts
                    }
                }
            }
            return field
        }

    private var liveEngineCtrl : VideoController? = null

    val roomStage : MutableStateFlow<BaseRoom.RoomStage> by lazy {
        MutableStateFlow(BaseRoom.RoomStage.Unknown())
    }

    val expectedRoomStage : MutableStateFlow<BaseRoom.RoomStage> by lazy {
        MutableStateFlow(BaseRoom.RoomStage.Unknown())
    }

    val roomStatusDurationMs : MutableStateFlow<Long> by lazy {
        MutableStateFlow<Long>(0)
    }

    fun init(lifecycleOwner: LifecycleOwner) {
        baseRoom.mRoomStage.observe(lifecycleOwner) {
            roomStage.value = it
        }

        roomStage.onEach {
            // The running ticker is stopped on every stage change, so at most one ticker counts at
            // a time.
            timeCounterJob?.cancel()
            if (it is BaseRoom.RoomStage.PreClass || it is BaseRoom.RoomStage.InClass) {
                timeCounterJob = lifecycleOwner.lifecycleScope.launch {
                    for (i in 0 until Int.MAX_VALUE) {
                        // Example: a corrected time of 10_000 and an activeTime of 4_000 give
                        // 6_000 ms elapsed in the current stage.
                        roomStatusDurationMs.value = currentTimeInMs - roomStage.value.activeTime
                        delay(1_000)
                    }
                }
            }
        }.launchIn(lifecycleOwner.lifecycleScope)

        roomStatusDurationMs.onEach {
            // Recomputed whenever the duration changes, so the expected stage follows the schedule
            // at the ticker's one-second pace.
            expectedRoomStage.value = currentExpectedRoomStatus
        }.launchIn(lifecycleOwner.lifecycleScope)
    }

    val currentTimeInMs: Long
        get() = System.currentTimeMillis() - timeDeltaInMs

    private val currentExpectedRoomStatus: BaseRoom.RoomStage
        get() {
            val now = currentTimeInMs
            var ret : BaseRoom.RoomStage? = null
            // Picks the first listed stage whose window holds now, where a negative start or end
            // means unbounded. For example, now 500 matches start -1 with end 600, but not start
            // 500, because both bounds are exclusive.
            baseRoom.mRoomInfo?.stageInfo?.stageList?.firstOrNull {
                ((it.startTime < 0 || now > it.startTime)
                            && (it.endTime < 0 || now < it.endTime))
            }?.let {
                ret = baseRoom.stageToRoomStatus(it)
            }
            return ret ?: BaseRoom.RoomStage.Unknown()
        }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun getLiveEngineCallback():UserDataListener? {
        return liveControllerCallback
    }

    fun updateStage(stageType: IStage.StageType) {
        val stageList = baseRoom.mRoomInfo?.stageInfo?.stageList
        logger.log("toggleClassStage", "from", roomStage.value.stage.stageType, "to", stageType, "stages", stageList)
        stageList?.indexOfFirst { it.stageType == stageType }?.let {
            // The result of indexOfFirst is sent as the stage index. Nothing is sent before
            // onLiveEngineCtrlReady or when there is no stage list.
            liveEngineCtrl?.sendUserData(ActiveStage().also { s ->
                s.stageIndex = it
            })
        }
    }

    val baseRoom: BaseRoom
        get() = getRoomInterface<BaseRoom>().room

    val roomBundle: BundleStore
        get() = getRoomInterface<BaseRoom>().bundleStore
}
