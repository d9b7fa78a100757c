/*
 * Keeps the lecturer's member panel state: the online and offline member lists, each member's mic
 * level and whether free audio mic is open, all in one StateFlow that the UI reads. init starts a
 * self-rescheduling polling chain on the main-looper Handler. Each pass refetches both lists only
 * when an engine broadcast has set isMemberChanged since the last fetch. Room state pushed through
 * onUserData updates the mic flag and drives the student video connect handshake. switchMuteAll
 * and startP2pConnectInvite send commands through the VideoController, which does nothing until
 * onLiveEngineCtrlReady has supplied it.
 */
package com.vallenix.zebra.live.module.lecturer.member

import com.vallenix.zebra.live.conan.BaseRoom
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.CloseMicQueue
import com.vallenix.zebra.live.engine.conan.DownMessage
import com.vallenix.zebra.live.engine.conan.OpenMicQueue
import com.vallenix.zebra.live.engine.conan.QuickApproveMicResult
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.lecturer.audiomic.LecturerMicViewModel
import com.vallenix.zebra.live.module.lecturer.report.LecturerReportViewModel
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.InvitationStatus
import unnamed.LecturerMemberData
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.AppLog
import unnamed.OnlineUserVo
import unnamed.P2pConnectionEvent
import unnamed.P2pConnectionWidgetStateData
import unnamed.RateLimitedLogger
import unnamed.ToastUtils
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.UserDataHandler
import unnamed.VideoController
import unnamed.RoomViewModelFactory
import unnamed.WidgetEventSender
import unnamed.WidgetKeyChecker

class LecturerLiveMemberViewModel : BaseViewModel(), UserDataHandler, LiveEngineCtrlListener, LiveEngineCallbackProvider {

    /**
     * roomApplyMicState is declared further down and has not been assigned when this runs, so
     * isMicOpen starts as null until a RoomApplyMicState arrives in onUserData.
     */
    val lecturerMemberData = MutableStateFlow(LecturerMemberData(isMicOpen = isAudioMicOn()))

    /**
     * Each of these three lazy view models is null if the factory service cannot be found, and
     * init then skips the subscription that depends on it.
     */
    private val studentVideoViewModel by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerLiveStudentVideoViewModel::class.java)
    }

    private val micViewModel by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerMicViewModel::class.java)
    }

    private val reportViewModel by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerReportViewModel::class.java)
    }

    private var liveEngineCtrl: VideoController? = null
    private var roomApplyMicState: RoomApplyMicState? = null
    private var roomOnMicState: RoomOnMicState? = null

    /**
     * The engine broadcast callback writes this flag and the polling chain reads it. It starts
     * true so that the first pass always fetches.
     */
    @Volatile
    private var isMemberChanged = true

    /**
     * Every pass of the member polling is posted here, so onCleared can cancel a pending pass with
     * one call.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())

    /**
     * Call this once. A second call would start a second polling chain and duplicate every
     * subscription.
     */
    fun init() {
        fetchRoomUsersWithPolling()

        // 连线用户为空时断开连线
        studentVideoViewModel?.let { viewModel ->
            viewModel.onVideoMicUser.onEach {
                if (it == null) {
                    logger.info("断开学生连线", )
                    WidgetEventSender.sendLeaveEvent(videoController = liveEngineCtrl)
                }
            }.launchIn(viewModelScope)
        }

        // 更新用户的麦克风音量
        micViewModel?.let { viewModel ->
            viewModel.onMicUserMicLevel.onEach {
                // The level is merged into the current value, so the member lists and the mic flag
                // are kept.
                lecturerMemberData.emit(lecturerMemberData.value.updateMicLevel(it))
            }
           .launchIn(viewModelScope)
        }

        // 踢人成功后刷新列表
        reportViewModel?.let { viewModel ->
            viewModel.kickOutResult.onEach {
                if (it.isSuccess) {
                    // The user is dropped locally at once instead of waiting for the next fetch.
                    removeUser(it.id)
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Each pass schedules exactly one next pass: 5 s later when nothing changed or after a
     * successful emit, and 3 s later after a failure.
     */
    private fun fetchRoomUsersWithPolling() {
        if (!isMemberChanged) {
            startNextPolling()
            return
        }
        // The flag is cleared before the requests start, so a change arriving during the fetch
        // is kept for the next pass.
        isMemberChanged = false

        // The online and offline lists are requested in parallel on Dispatchers.Default. The two
        // requests differ only in the boolean flag; a response without a list fails the pass.
        flow {
            // The roomId is converted with toLong, so an id that is not numeric throws and is
            // handled by catch below.
            val roomId = getRoomInterface<BaseRoom>().bundleStore.roomId
            val onlineDeferred: Deferred<OnlineUserVo>
            val offlineDeferred: Deferred<OnlineUserVo>
            withContext(Dispatchers.Default) {
                onlineDeferred =
                    async { LiveRoomApis.instance.getTeacherOnlineUsers(roomId.toLong(), true)!! }
                offlineDeferred =
                    async { LiveRoomApis.instance.getTeacherOnlineUsers(roomId.toLong(), false)!! }
            }

            emit(
                LecturerMemberData(onlineMembers = onlineDeferred.await(), offlineMembers = offlineDeferred.await())
                    // 需要时将自己从成员列表中移除
                    .removeSelfIfNeed()
            )
        }.catch { e ->
            AppLog.error("LecturerLiveMemberViewModel", e)
            // On failure isMemberChanged is set back to true, so the retry fetches again instead
            // of skipping.
            isMemberChanged = true
            // catch sits before flowOn and map, so it only handles failures in the fetch itself.
            // An exception in map or onEach would end the chain without scheduling another pass.
            startNextPolling(3000)
        }
            .flowOn(Dispatchers.Default)
            .map { value ->
                val memberData = lecturerMemberData.value

                // Only online members get the click listener, so an invite can be started only for
                // a member who is online.
                val onlineMembersVO = value.onlineMembers.copy(list = value.onlineMembers.list.map {
                    it.copy(isOnline = true).apply {
                        onVideoApproveClickListener = this@LecturerLiveMemberViewModel::startP2pConnectInvite
                    }
                })

                val offlineMembersVO = value.offlineMembers.copy(
                    list = value.offlineMembers.list.map {
                        it.copy(isOnline = false)
                    },
                )

                // Copying the current state keeps isMicOpen and the mic levels and replaces only
                // the two lists.
                memberData.copy(
                    onlineMembers = onlineMembersVO,
                    offlineMembers = offlineMembersVO
                )
            }.onEach {
                // A DownMessage arriving after the fetch started sets the flag again and triggers
                // a fetch on the following pass.
                // 进行下一次fetch
                startNextPolling()
                // The next pass is scheduled before the emit, so the polling continues even if a
                // collector of the state is slow.
                lecturerMemberData.emit(it)

                logMemberData(it)
            }.launchIn(viewModelScope)
    }

    /**
     * This returns null when no apply-mic state has arrived yet, and true only when the mic is on,
     * audio-only and direct. If the state is on and audio but not direct, the result is false.
     */
    private fun isAudioMicOn(): Boolean? {
        return roomApplyMicState?.let {
            it.isOn && it.isAudioMic() && it.directlyOnMic
        }
    }

    private fun startNextPolling(delayTime: Long = 5000) {
        pollingHandler.postDelayed({
            fetchRoomUsersWithPolling()
        }, delayTime)
    }

    /**
     * Removing every callback and message cancels a pending pass. A fetch that is already running
     * is cancelled along with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        pollingHandler.removeCallbacksAndMessages(null)
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    /**
     * A RoomInfo is split into its two sub-states and passed back through this method. A sub-state
     * that is null matches no branch and is ignored.
     */
    override fun onUserData(data: IUserData?) {
        if (data is RoomInfo) {
            onUserData(data.roomApplyMicState)
            onUserData(data.roomOnMicState)
        } else if (data is RoomApplyMicState) {
            roomApplyMicState = data
            viewModelScope.launch {
                lecturerMemberData.emit(lecturerMemberData.value.copy(isMicOpen = isAudioMicOn()))
            }
            // The value is evaluated again here and reflects the state that was just stored.
            logger.info("是否可自由上麦${isAudioMicOn()}")
        } else if (data is RoomOnMicState) {
            roomOnMicState = data
        } else if (data is QuickApproveMicResult) {
            // Only a nonzero result counts as failure. A zero result passes with no message.
            if (data.result != 0) {
                ToastUtils.show(AppContextHolder.getApplication(), "连线失败")
                logger.info("连线失败", data.result)
            }
        } else if (data is WidgetEvent) {
            // There are two routes to the quick approve: a connect-key event that carries a
            // student id, and a widget state that reports Connected.
            if (WidgetKeyChecker.isConnectKey(data.widgetKey)) {
                P2pConnectionEvent.from(data)?.studentId?.toInt()?.let {
                    onP2pConnected(it)
                }
            }
        } else if (data is WidgetState) {
            P2pConnectionWidgetStateData.fromWidgetState(data)?.let {
                onP2pConnectState(it)
            }
        }
    }

    private fun onP2pConnectState(stateData: P2pConnectionWidgetStateData) {
        if (stateData.status == InvitationStatus.Connected) {
            onP2pConnected(stateData.studentId)
        }
    }

    private fun onP2pConnected(studentId: Int) {
        logger.info("学生连线quickApprove", studentId)
        WidgetEventSender.sendQuickApproveMic(videoController = liveEngineCtrl, targetUserId = studentId)
    }

    override fun getLiveEngineCallback(): UserDataListener {
        return object : UserDataListenerBase() {
            /**
             * Only the flag is set here. The fetch happens on the next polling pass, up to 5 s
             * later.
             */
            override fun onRadio(data: IUserData?) {
                if (data is DownMessage && data.isMemberOrCameraChanged()) {
                    isMemberChanged = true
                }
            }
        }
    }

    /**
     * totalCnt is recomputed from the filtered list, so removing one of 3 listed members sets it
     * to 2.
     */
    private fun removeUser(userId: Long) {
        val memberData = lecturerMemberData.value
        val onlineMembers = memberData.onlineMembers.list.filter {
            it.userId != userId
        }
        val offlineMembers = memberData.offlineMembers.list.filter {
            it.userId != userId
        }

        lecturerMemberData.value = memberData.copy(
            onlineMembers = memberData.onlineMembers.copy(
                list = onlineMembers, totalCnt = onlineMembers.size.toLong()
            ),
            offlineMembers = memberData.offlineMembers.copy(
                list = offlineMembers, totalCnt = offlineMembers.size.toLong()
            ),
        )
    }

    /**
     * An invite is refused while the student video view model still reports a user on video mic.
     * Otherwise only the student id is sent, and the connect result comes back through onUserData.
     */
    fun startP2pConnectInvite(userId: Long) {

        val value = getService(RoomViewModelFactory::class.java)
            ?.createViewModel(LecturerLiveStudentVideoViewModel::class.java)
            ?.onVideoMicUser?.value
        if (value != null) {
            // 正在连线中，弹窗提示
            ToastUtils.show(AppContextHolder.getApplication(), "正在连线中，请结束后重试")
            return
        }

        logger.info("发起学生连线邀请", userId)
        WidgetEventSender.sendStudentIdEvent(
            videoController = liveEngineCtrl,
            studentId = userId
        )
    }

    /**
     * A null or false isMicOpen takes the open branch. A true value closes the queue.
     */
    fun switchMuteAll() {
        logger.info("切换全员静音", "当前isMicOpen-${lecturerMemberData.value.isMicOpen}")
        if (lecturerMemberData.value.isMicOpen == true) {
            liveEngineCtrl?.sendUserData(CloseMicQueue())
        } else {
            // 关闭视频上麦
            if (roomOnMicState?.isVideoMic() == true) {
                liveEngineCtrl?.sendUserData(CloseMicQueue())
            }

            liveEngineCtrl?.sendUserData(OpenMicQueue().apply {
                this.micType = 1
                this.directlyOnMic = true
            })
        }
    }

    /**
     * The snapshot goes through the tag's rate limiter, so not every emitted state is reported.
     */
    private fun logMemberData(memberData: LecturerMemberData) {
        RateLimitedLogger.forTag("live-room").withField(
            "memberData",
            MemberStatistics.create(memberData, getCurrentUserId(), roomId)
        ).report("teacher/member")
    }
}
