/*
 * Keeps the live room's member list, online count and teacher audio in step with engine events.
 * init starts a polling loop that calls the online-users API only after a member-change flag is
 * raised by the engine callback's radio messages. Mic-state user data and each fetched list are
 * merged so that on-mic members are marked and sorted first, and the result is published to
 * listRefreshFlow. Teacher presence from membership and teacher-info data starts teacher audio,
 * but only after onLiveEngineCtrlReady has supplied the controller.
 */
package com.vallenix.zebra.live.module.large.member

import com.vallenix.zebra.live.conan.BaseRoom
import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.AdminEnterResult
import com.vallenix.zebra.live.engine.conan.large.Membership
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import com.vallenix.zebra.live.engine.interfaces.IMemberShip
import com.vallenix.zebra.live.network.api.LiveRoomApis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import unnamed.UserDataListener
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.LiveMember
import unnamed.StudentOnlineUserVO
import unnamed.UserDataListenerBase
import unnamed.VideoController
import unnamed.UserDataHandler
import unnamed.collectIn

class LiveMemberViewModel : BaseViewModel(), LiveEngineCallbackProvider, LiveEngineCtrlListener, UserDataHandler {

    private var isTeacherInRoom: Boolean = false
    /**
     * Stays null until onLiveEngineCtrlReady runs, and until then the teacher handlers do nothing.
     */
    private var liveEngineCtrl: VideoController? = null
    private var roomOnMicState: RoomOnMicState? = null
    private var isAudioMicOn: Boolean = false

    sealed class MemberListState(val list: List<LiveMember>) {
        class Loaded(list: List<LiveMember>) : MemberListState(list)
        class Empty : MemberListState(emptyList())
    }

    val listRefreshFlow = MutableStateFlow<MemberListState>(MemberListState.Loaded(emptyList()))
    val onlineNumbersFlow = MutableStateFlow(0)
    /**
     * Emits the number of on-mic entries once a second, and only while there is a subscriber; the
     * count is 0 whenever the audio mic is off.
     */
    val volumeRefreshFlow: SharedFlow<Int> =
        flow {
            while (true) {
                delay(1000L) // 1秒更新一次音量
                emit(getOnMicListUserEntryList().size)
            }
        }.shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    /**
     * Only onRadio sets this to true, and only a successful fetch clears it.
     */
    private var isMemberChanged = true // 初次默认需要更新
    private var onlineUsers: StudentOnlineUserVO = StudentOnlineUserVO()
    /**
     * Each call starts another, independent polling chain.
     */
    fun init() {
        viewModelScope.launch {
            fetchRoomUsersWithPolling()
        }
    }

    private suspend fun startNextPolling(interval: Long = 5000) {
        delay(interval)
        fetchRoomUsersWithPolling()
    }

    /**
     * 成员变化时轮询接口获取最新人员信息
     */
    private suspend fun fetchRoomUsersWithPolling() {

        // With no reported change, waits 5 s and checks the flag again without calling the API.
        if (!isMemberChanged) {
            startNextPolling()
            return
        }

        flow {
            emit(getRoomInterface<BaseRoom>().bundleStore.roomId.run {
                LiveRoomApis.instance.getOnlineUsers(this.toLong())
            })
        }.catch {
            // On any error in the request, waits 3 s instead of 5 s and retries while the flag is
            // still set.
            startNextPolling(3000)
        }.flowOn(Dispatchers.IO)
            .collectIn(viewModelScope) { res ->
                onlineUsers = res ?: StudentOnlineUserVO()
                isMemberChanged = false
                onMemberDataChanged()
                startNextPolling()
            }
    }

    /**
     * Inside run, the bare isTeacherInRoom is the membership's value and the qualified one is this
     * view model's flag. Teacher audio starts only when presence changes from absent to present;
     * an absent report clears the flag so a later return starts audio again.
     */
    private fun onMembership(membership: IMemberShip?) {

        liveEngineCtrl?.let { ctrl ->
            membership?.run {
                if (isTeacherInRoom) {
                    if (!this@LiveMemberViewModel.isTeacherInRoom) {
                        ctrl.startTeacherAudio()
                        this@LiveMemberViewModel.isTeacherInRoom = true
                    }
                } else {
                    this@LiveMemberViewModel.isTeacherInRoom = false
                }
            }
        }
    }

    /**
     * Unlike onMembership, this starts teacher audio on every call, without checking the flag.
     */
    private fun onTeacherInfo(teacherInfo: TeacherInfo?) {
        teacherInfo?.run {
            liveEngineCtrl?.run {
                isTeacherInRoom = true
                setTeacherId(userInfo.userId)
                startTeacherAudio()
            }
        }
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    private fun getOnMicListUserEntryList(): List<UserEntry> {
        // Returns an empty list when the mic isn't an audio mic, or when no on-mic list has
        // arrived yet.
        return if (isAudioMicOn) roomOnMicState?.onMicUserList ?: arrayListOf() else arrayListOf()
    }

    private fun onMemberDataChanged() {
        val roomUserList = onlineUsers.run {
            if (showList) {
                val roomUserList = onlineUsers.list
                // Entry ids are converted to Long so they can be matched against the member user
                // ids.
                val onMicIds = getOnMicListUserEntryList().map { it.userId.toLong() }
                // Writes isOnMic onto the member objects held in onlineUsers, so the flags carry
                // over to the next rebuild.
                roomUserList.forEach { it.isOnMic = onMicIds.contains(it.userId) }
                // For example, members A (off), B (on) and C (off) become B, A, C, because the
                // sort is stable.
                MemberListState.Loaded(roomUserList.sortedWith(OnMicFirstComparator()))
            } else {
                MemberListState.Empty()
            }
        }

        listRefreshFlow.value = roomUserList
    }

    override fun onUserData(data: IUserData?) {
        data ?: return

        var mountMicStateChanged = false

        // Dispatch by class handles mic state; a RoomInfo passes its nested states back through
        // this method, and each of those calls rebuilds the list.
        when (data) {

            // 连麦状态，判断是否是音麦
            is RoomApplyMicState -> {
                mountMicStateChanged = true
                isAudioMicOn = data.isOn && data.isAudioMic
            }
            // 上麦名单
            is RoomOnMicState -> {
                mountMicStateChanged = true
                roomOnMicState = data
            }
            is RoomInfo -> {
                onUserData(data.roomApplyMicState)
                onUserData(data.roomOnMicState)
            }
        }

        if (mountMicStateChanged) {
            onMemberDataChanged()
        }

        // Each type code is cast to the class its branch expects, so data with a code that does
        // not match that class throws.
        when (data.type) {

            130501 -> {
                (data as Membership).run {
                    onMembership(data)
                    onlineNumbersFlow.value = userCount
                }
            }

            130502 -> {
                onTeacherInfo(data as TeacherInfo)
            }

            130506 -> {
                (data as StudentEnterResult).roomInfo.run {
                    onUserData(teacherInfoproto)
                    onUserData(membership)
                }
            }

            130508 -> {
                (data as AdminEnterResult).roomInfo.run {
                    onUserData(teacherInfoproto)
                    onUserData(membership)
                }
            }

            130600 -> {
                (data as RoomInfo).run {
                    onUserData(teacherInfoproto)
                    onUserData(membership)
                }
            }
        }
    }

    /**
     * Returns a new listener on each call; its only side effect here is raising the member-change
     * flag that the poller reads.
     */
    override fun getLiveEngineCallback(): UserDataListener {
        return object : UserDataListenerBase() {
            override fun onRadio(data: IUserData?) {
                super.onRadio(data)
                if (data is DownMessage) {
                    // 有新用户加入、或者用户退出
                    // 标识成员数据标识发生变化
                    if (data.isMemberChanged) {
                        isMemberChanged = true
                    }
                }
            }
        }
    }

    /**
     * Compares the negated flags, and false sorts before true, so members that are on mic come
     * first.
     */
    private class OnMicFirstComparator : Comparator<LiveMember> {
        override fun compare(o1: LiveMember, o2: LiveMember) =
            (!o1.isOnMic).compareTo(!o2.isOnMic)
    }
}
