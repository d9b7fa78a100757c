/*
 * Derives one teacher video status from the room stage, the playing state, whether the teacher is
 * in the room, the teacher info and a teacher HD flag, and starts and stops the teacher camera
 * through videoCtrl. onUserData fills the private state flows from incoming user data. init must
 * be called before any status is produced, because it is what makes any change to those flows
 * recompute teacherVideoStatus. openVideo records lastOnVideoTeacherId, and the recomputation
 * keeps PLAYING only for that teacher. onKeyframeReceived moves LOADING to PLAYING.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import android.view.View
import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.conan.BaseRoom
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.common.PlayingState
import com.vallenix.zebra.live.engine.conan.large.Membership
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.large.stage.LiveStageViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import unnamed.UserDataHandler
import unnamed.VideoCtrl
import unnamed.RoomViewModelFactory
import unnamed.TeacherHdWidgetData
import unnamed.TeacherVideoStatus
import unnamed.WidgetKeyChecker

abstract class TeacherVideoViewModel : BaseViewModel(), UserDataHandler {
    /**
     * Resolved lazily and null when no factory service exists; roomStage is then left out of init
     * and is treated as not InClass.
     */
    private val liveStageViewModel by lazy { getService(RoomViewModelFactory::class.java)?.createViewModel(LiveStageViewModel::class.java) }

    abstract val teacherMicLevel: MutableStateFlow<Int?>
    abstract var videoCtrl: VideoCtrl?
    private val isTeacherHd = MutableStateFlow<Boolean?>(null)
    private val playingState = MutableStateFlow<PlayingState?>(null)
    private val isTeacherInRoom = MutableStateFlow(false)
    val teacherInfo = MutableStateFlow<UserEntry?>(null)

    /**
     * Maps each teacherInfo value to its userId, or null when there is no entry, and drops
     * consecutive repeats so collectors see only changes of teacher.
     */
    val teacherId = UserIdFlow(teacherInfo).distinctUntilChanged()
    val teacherVideoStatus = MutableStateFlow<TeacherVideoStatus?>(null)
    /**
     * Zero until openVideo runs; compared with the current teacher id so that PLAYING survives
     * recomputation only for the teacher whose video was started.
     */
    private var lastOnVideoTeacherId = 0

    // 任一相关状态变化时重新计算老师视频状态
    fun init() {
        // listOfNotNull drops roomStage when the stage view model is missing. Each StateFlow emits
        // its current value when collected, so a status is computed right after init, and
        // collection ends with viewModelScope.
        listOfNotNull(
            liveStageViewModel?.roomStage,
            playingState,
            isTeacherInRoom,
            teacherInfo,
            isTeacherHd
        ).merge().onEach {
            teacherVideoStatus.value = calculateTeacherVideoStatus()
        }.launchIn(viewModelScope)
    }

    private fun calculateTeacherVideoStatus(): TeacherVideoStatus? {
        // Until both the HD flag and the teacher info have arrived, the result is null and clears
        // any earlier status.
        val isTeacherHd = isTeacherHd.value ?: return null
        val teacherInfo = teacherInfo.value ?: return null
        // The first matching branch wins, so HD overrides absence and absence overrides camera
        // checks; a new teacher, or any status other than PLAYING, falls to LOADING until a
        // keyframe arrives.
        return when {
            isTeacherHd -> TeacherVideoStatus.TEACHER_HD

            // 老师不在教室
            !isTeacherInRoom.value -> when (liveStageViewModel?.roomStage?.value) {
                is BaseRoom.RoomStage.InClass -> TeacherVideoStatus.TEACHER_LEAVED
                else -> TeacherVideoStatus.TEACHER_ABSENCE
            }

            // 老师没有摄像头
            !teacherInfo.isCameraAvailable -> TeacherVideoStatus.NO_CAMERA

            // 老师关闭摄像头
            !teacherInfo.isVideoSending || !supportMultiSSrc() && isPlayingVideo() -> TeacherVideoStatus.CLOSE_CAMERA

            // 老师正常推流
            lastOnVideoTeacherId == teacherInfo.userId && teacherVideoStatus.value == TeacherVideoStatus.PLAYING -> TeacherVideoStatus.PLAYING
            else -> TeacherVideoStatus.LOADING
        }
    }

    fun closeVideo() {
        val videoCtrl = videoCtrl ?: return

        // The last opened teacher can differ from the current one, so its HD and normal tracks are
        // stopped separately.
        if (lastOnVideoTeacherId != 0) {
            logger.log("\u5173\u95ed\u8001\u5e08\u89c6\u9891", "teacherId", lastOnVideoTeacherId)
            videoCtrl.stopVideo(lastOnVideoTeacherId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
            videoCtrl.stopVideo(lastOnVideoTeacherId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA)
        }

        // Also stops the current teacher, which may be the same id; stopping both the camera and
        // the HD camera streams leaves no stream running before a reopen.
        logger.log("\u5173\u95ed\u8001\u5e08\u89c6\u9891", "teacherId", getTeacherId())
        videoCtrl.stopVideo(getTeacherId(), EngineConstData.VIDEO_TRACK_TYPE_CAMERA)
        videoCtrl.stopVideo(getTeacherId(), EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
    }

    fun onKeyframeReceived(userId: Int, resolution: Int) {
        // Only a keyframe from the current teacher with resolution 0 promotes LOADING; every other
        // status is left as it is.
        if (this.getTeacherId() == userId
            && resolution == 0
            && teacherVideoStatus.value == TeacherVideoStatus.LOADING
        ) {
            teacherVideoStatus.value = TeacherVideoStatus.PLAYING
        }
    }

    override fun onUserData(data: IUserData?) {
        when (data) {
            is RoomInfo -> {
                // RoomInfo is split into parts that re-enter this method, so they take the same
                // branches as separate updates.
                onUserData(data.membership)
                onUserData(data.teacherInfoproto)
                data.globalWidgetState.forEach {
                    onUserData(it)
                }
            }
            is WidgetState -> if (WidgetKeyChecker.isHdWidgetKey(data.widgetKey)) {
                // The widget state is written back into the room info first; when parsing returns
                // null, isTeacherHd keeps its old value.
                getRoomInterface<BaseRoom>().room.mRoomInfo?.updateGlobalWidgetState(data)
                TeacherHdWidgetData.parse(data)?.apply {
                    isTeacherHd.value = isTeacherHD
                }
            }
            is PlayingState -> playingState.value = data
            is TeacherInfo -> teacherInfo.value = data.userInfo
            is Membership -> isTeacherInRoom.value = data.isTeacherInRoom
        }
    }

    //打开视频
    fun openVideo(view: View) {
        // Any running teacher streams are stopped first, so at most one start follows, and
        // lastOnVideoTeacherId is set only after startVideo.
        closeVideo()

        logger.log("\u6253\u5f00\u8001\u5e08\u89c6\u9891", getTeacherId())
        videoCtrl?.startVideo(getTeacherId(), 0, view)

        lastOnVideoTeacherId = getTeacherId()
    }

    private fun isPlayingVideo(): Boolean {
        val state = this.playingState.value
        // Counts as playing only while the teacher is also in the room.
        return state != null && state.isVideoStatePlaying && isTeacherInRoom.value
    }

    private fun supportMultiSSrc(): Boolean {
        val playingState = this.playingState.value
        // With no playing state yet this is true, so the CLOSE_CAMERA branch then depends only on
        // isVideoSending.
        return playingState?.allowPlayTeacherCamera ?: true
    }
}
