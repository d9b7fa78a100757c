/*
 * Tracks the replay-room video-mic state as flows: who is on video mic, whether student HD is on,
 * and how far that user's video stream has connected. Pushed user data enters through onUserData,
 * where a RoomInfo snapshot is split into its parts and each part updates its flow. A lazily built
 * replay listener emits onConnected for each simulated-room batch and moves secondVideoState to
 * Opened on the on-mic user's first keyframe. The engine controller arrives through
 * onReplayEngineCtrlReady; until then videoStartReceive and videoStopReceive only change state,
 * because the engine calls go through a null-safe reference.
 */
package com.vallenix.zebra.live.module.large.videomic

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.webrtc.TextureViewRenderer
import unnamed.LiveEngineController
import unnamed.ReplayCallbackProvider
import unnamed.ReplayEngineCtrlListener
import unnamed.ReplayControllerListener
import unnamed.ReplayControllerListenerAdapter
import unnamed.UserDataHandler
import unnamed.SessionState
import unnamed.StudentHdState
import unnamed.WidgetKeyChecker

class ReplayVideoViewModel : BaseViewModel(), UserDataHandler, ReplayCallbackProvider, ReplayEngineCtrlListener {
    private var replayEngineCtrl: LiveEngineController? = null //直播内核操作接口

    /** 音视频通道男女生连接成功，并且收到模拟数据 */
    val onConnected = MutableSharedFlow<Boolean>()
    val onVideoMicUser = MutableStateFlow<UserEntry?>(null)

    /** 音视频通道男女生视频流连接状态 */
    val secondVideoState = MutableStateFlow(SessionState.Closed)

    /** 学生是否开启高清的状态 */
    val isStudentHD = MutableStateFlow(false)

    /**
     * Previous values, for observers that compare old with new; they start as null and false, and
     * onUserData sets each one just before it writes the matching flow.
     */
    var lastOnVideoMicUser: UserEntry? = onVideoMicUser.value
    var lastIsStudentHD: Boolean = isStudentHD.value
    private var replayCallback: ReplayControllerListener? = null
        get() {
            // Built on first read and kept in the backing field, so getReplayControllerListener
            // returns the same instance each time, along with its isFirstSimulatedRoom flag.
            if (field == null) {
                field = object : ReplayControllerListenerAdapter() { //课堂事件回调
                    var isFirstSimulatedRoom = true
                    override fun onSimulatedRoom(messages: List<IUserData>?) {
                        super.onSimulatedRoom(messages)
                        // The flag is read before it is cleared, so only the first simulated-room
                        // callback emits true and every later one emits false.
                        val isFirst = isFirstSimulatedRoom
                        isFirstSimulatedRoom = false
                        // emit suspends, so it runs in viewModelScope; a SharedFlow with no replay
                        // drops values sent while nothing collects.
                        viewModelScope.launch {
                            onConnected.emit(isFirst)
                        }
                    }

                    override fun onVideoKeyframeReceived(
                        userId: Int,
                        streamIndex: Int
                    ) {
                        super.onVideoKeyframeReceived(userId, streamIndex)
                        // Only a keyframe from the current video-mic user with a camera counts,
                        // and the Opened check limits the log and the write to the first such
                        // frame while the stream is not yet open.
                        if (onVideoMicUser.value?.userId == userId && onVideoMicUser.value?.isCameraAvailable == true) {
                            if (secondVideoState.value != SessionState.Opened) {
                                logger.info("收到视频上麦者第一帧视频", userId)
                                secondVideoState.value = SessionState.Opened
                            }
                        }
                    }
                }
            }
            return field
        }

    override fun getReplayControllerListener(): ReplayControllerListener? = replayCallback

    fun init() {
    }

    override fun onReplayEngineCtrlReady(replayEngineCtrl: LiveEngineController) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override fun onUserData(userData: IUserData?) {
        when (userData) {
            is RoomInfo -> {
                // Each part goes back through this same method, so full snapshots and single
                // updates share one path; types not matched here are ignored.
                onUserData(userData.roomApplyMicState)
                onUserData(userData.roomOnMicState)
                for (it in userData.globalWidgetState) {
                    onUserData(it)
                }
            }
            is RoomOnMicState -> { //男女生上麦状态
                logger.info("RoomOnMicState", userData)
                lastOnVideoMicUser = onVideoMicUser.value
                onVideoMicUser.value = if (userData.isVideoMic) userData.firstOnMicUser else null
            }
            is WidgetState -> { //全局组件状态
                when {
                    WidgetKeyChecker.isStudentHdKey(userData.widgetKey) -> { //学生是否开启高清
                        lastIsStudentHD = isStudentHD.value
                        // A WidgetState that StudentHdState cannot parse gives null, which counts
                        // as HD off.
                        isStudentHD.value = StudentHdState.parse(userData)?.isStudentHD == true
                    }
                }
            }
        }
    }

    /** 通话上麦者开始接收视频流 */
    fun videoStartReceive(userEntry: UserEntry, videoView: TextureViewRenderer) {
        // Set to Opening, not Opened, because the keyframe callback promotes it when the first
        // frame arrives; the receive request is made even without a camera.
        secondVideoState.value = if (userEntry.isCameraAvailable) {
            SessionState.Opening
        } else {
            //说明无摄像权限不用接收视频流
            SessionState.Closed
        }
        // Stream index 0 matches the one in videoStopReceive, so both calls address the same
        // stream.
        replayEngineCtrl?.startReceiveVideo(userEntry.userId, 0, videoView)
    }

    /** 通话上麦者开始废弃视频流 */
    fun videoStopReceive(userId: Int?) {
        // A null id does nothing and leaves secondVideoState unchanged.
        if (userId != null) {
            secondVideoState.value = SessionState.Closed
            replayEngineCtrl?.stopReceiveVideo(userId, 0)
        }
    }
}
