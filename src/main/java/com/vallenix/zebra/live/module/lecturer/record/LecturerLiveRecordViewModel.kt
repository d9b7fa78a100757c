/*
 * Tracks the lecturer's replay recording status and switches recording on or off through the video
 * controller. onLiveEngineCtrlReady stores the controller. User data on teacher entry, and
 * successful replay-control replies, update the shared state flow. toggleRecord reads that flow to
 * choose an action, and sends nothing until a controller has been stored.
 */
package com.vallenix.zebra.live.module.lecturer.record

import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ReplayControl
import com.vallenix.zebra.live.engine.conan.ReplayControlResult
import com.vallenix.zebra.live.engine.conan.ReplayControlState
import com.vallenix.zebra.live.engine.conan.large.TeacherEnterResult

import unnamed.LiveEngineCtrlListener
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ConanProto.ReplayControlState.RecordStatus
import unnamed.AppToastUtils
import unnamed.UserDataListener
import unnamed.VideoController

class LecturerLiveRecordViewModel : BaseViewModel(), UserDataListener, LiveEngineCtrlListener {

    private var liveEngineCtrl: VideoController? = null

    /**
     * Starts as UNKNOWN with 0, so the first toggle sends a start action.
     */
    val replayControlState: MutableStateFlow<ReplayControlState> by lazy {
        MutableStateFlow(ReplayControlState(RecordStatus.UNKNOWN, 0))
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    override fun onUserData(data: IUserData?) {
        if (data is TeacherEnterResult) {
            data.replayControlState?.let {
                this.replayControlState.value = it
            }
        } else if (data is ReplayControlResult && data.isSuccess()) {
            data.replayControlState?.let { replayControlState ->
                this.replayControlState.value = replayControlState
                // Toasts appear only for STARTED and OVER; other statuses update the flow
                // silently.
                if (replayControlState.recordStatus === RecordStatus.STARTED) {
                    AppToastUtils.showToast("录制已开始")
                } else if (replayControlState.recordStatus === RecordStatus.OVER) {
                    AppToastUtils.showToast("录制已结束")
                }
            }
        }
    }

    fun init() {

    }

    fun toggleRecord() {
        liveEngineCtrl?.sendUserData(
            ReplayControl(
                if (replayControlState.value.recordStatus !== RecordStatus.STARTED) {
                    ReplayControl.ACTION_START
                } else {
                    ReplayControl.ACTION_END
                }
            )
        )
    }
}
