/*
 * Drives the lecturer's own camera in a live room and derives the state shown for it. Room data
 * arriving through onUserData is kept in roomInfo, and each update recomputes teacherVideoStatus
 * from roomInfo, the keyframe flag and isCameraOpen. openVideo checks the camera permission, then
 * startSendVideo starts capture through the VideoController handed over in onLiveEngineCtrlReady.
 * Camera callbacks flip isCameraOpen, whose collector recomputes the status again.
 * onCameraAvailable reports the camera state back as UpdateTeacherInfo, and liveEngineCtrl must be
 * set first or starting video only logs an error.
 */
package com.vallenix.zebra.live.module.lecturer.teachervideo

import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.zebra.live.conan.BaseRoom
import android.Manifest
import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.DeviceEngine
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.common.StopPlaying
import com.vallenix.zebra.live.engine.conan.large.Membership
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.TeacherEnterResult
import com.vallenix.zebra.live.engine.conan.large.TeacherInfo
import com.vallenix.zebra.live.engine.conan.large.UpdateTeacherInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.webrtc.TextureViewRenderer
import unnamed.AppContextHolder
import unnamed.CameraStatReporter
import unnamed.ConanliveStringRes
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.PackageManagerHolder
import unnamed.PermissionHelper
import unnamed.PermissionTipHelper
import unnamed.PermissionUtils
import unnamed.SessionState
import unnamed.AppToastUtils
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.UserDataHandler
import unnamed.VideoController
import unnamed.RoomViewModelFactory
import unnamed.WidgetEventSender
import unnamed.WidgetKeyChecker

class LecturerLiveTeacherVideoViewModel : BaseViewModel(), UserDataHandler, LiveEngineCtrlListener,
    LiveEngineCallbackProvider {

    /**
     * The first read of this flow computes its initial value. From then on only
     * updateTeacherVideoStatus and onError write it.
     */
    val teacherVideoStatus: MutableStateFlow<SessionState> by lazy {
        MutableStateFlow(calculateTeacherVideoStatus())
    }

    /**
     * The same track type is used to start capture, to close the camera and to filter incoming
     * keyframes, so all three must agree.
     */
    private val videoTrackType = EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD

    /**
     * This is null when no RoomViewModelFactory service exists. In that case init watches nothing,
     * and onCameraAvailable always sends the toggle, because null?.value == null is true.
     */
    private val studentVideoViewModel: LecturerLiveStudentVideoViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)?.createViewModel(LecturerLiveStudentVideoViewModel::class.java)
    }

    /**
     * The initial value comes from the room bundle and defaults to front. Once collected, the
     * current value and each later distinct value are pushed to DeviceEngine.setCaptureDevice.
     */
    val isFront: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(getRoomInterface<BaseRoom>().bundleStore.bundle.getBoolean("IS_TEACHER_CAMERA_FRONT", true))
            .also {
                it.onEach { isFront ->
                    logger.p("是否前置", isFront.toString()).log("主讲人摄像头前后置状态")
                    DeviceEngine.setCaptureDevice(isFront)
                }.launchIn(viewModelScope)
            }
    }

    /**
     * The initial value comes from the bundle and defaults to open. Every distinct change
     * recomputes the status, and false always yields Closed.
     */
    val isCameraOpen: MutableStateFlow<Boolean> by lazy {
        MutableStateFlow(getRoomInterface<BaseRoom>().bundleStore.bundle.getBoolean("IS_CAMERA_OPEN", true))
            .also {
                it.onEach { isOpen ->
                    logger.p("是否开启", isOpen.toString()).log("主讲人摄像头是否开启")
                    updateTeacherVideoStatus()
                }.launchIn(viewModelScope)
            }
    }

    /**
     * Only toggleVideo sets this to true; nothing in this class resets it.
     */
    val toggleVideoEvent: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * startSendVideo, onCameraAvailable and the toggle events in init all depend on this
     * controller being stored.
     */
    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    /**
     * Dispatches by runtime type, and any other type is ignored. TeacherEnterResult re-announces
     * the current camera state and then sends StopPlaying.
     */
    override fun onUserData(data: IUserData?) {
        if (data is RoomInfo) {
            onRoomInfo(data)
        } else if (data is Membership) {
            onMembership(data)
        } else if (data is TeacherInfo) {
            onTeacherInfo(data)
        } else if (data is WidgetState) {
            onWidgetState(data)
        } else if (data is TeacherEnterResult) {
            onCameraAvailable(isCameraOpen.value!!)
            this.liveEngineCtrl?.sendUserData(StopPlaying())
        }
    }

    /**
     * Clearing the flag means that after an engine error, Opened needs a fresh keyframe. The
     * status is set to Closed directly, without running the calculation.
     */
    private fun onError() {
        keyFrameReceived = false
        teacherVideoStatus.value = SessionState.Closed
    }

    /**
     * TeacherInfo is dropped until a RoomInfo has arrived, because it is merged into that object.
     */
    private fun onTeacherInfo(teacherInfo: TeacherInfo) {
        if (roomInfo != null) {
            roomInfo!!.teacherInfoproto = teacherInfo
            updateTeacherVideoStatus()
        }
    }

    /**
     * Like onTeacherInfo, this only merges into an existing roomInfo; a Membership that arrives
     * before the first RoomInfo is lost.
     */
    private fun onMembership(membership: Membership) {
        if (roomInfo != null) {
            roomInfo!!.membership = membership
            updateTeacherVideoStatus()
        }
    }

    private fun updateTeacherVideoStatus() {
        teacherVideoStatus.value = calculateTeacherVideoStatus()
    }

    /**
     * A closed camera wins over everything else. Otherwise the numeric code is mapped: 100 gives
     * Opening, 101 gives Opened, 102 and 103 give UNAVAILABLE, and 104 and 106 fall through to
     * Closed.
     */
    private fun calculateTeacherVideoStatus(): SessionState {
        if (!isCameraOpen.value!!) {
            return SessionState.Closed
        }
        val teacherStatus = calculateTeacherVideoStatus(roomInfo, keyFrameReceived)
        // These are every code except 100 and 101. Any state that is not opening therefore forgets
        // the keyframe, so a later return to Opened waits for a new one.
        if (arrayOf(106, 104, 103, 102).contains(teacherStatus)) {
            keyFrameReceived = false
        }
        return when (teacherStatus) {
            100 -> SessionState.Opening
            101 -> SessionState.Opened
            102, 103 -> SessionState.UNAVAILABLE
            else -> SessionState.Closed
        }
    }

    private fun onVideoKeyframeReceived(senderId: Int, videoTrackType: Int) {
        // Only keyframes from this user on the teacher's HD camera track count. Once a
        // keyframe has been seen, repeats are ignored until the flag is reset.
        if (AppContextHolder.getUser().id == senderId && this.videoTrackType == videoTrackType && !keyFrameReceived) {
            // When the camera is marked closed, the keyframe is only logged and the flag stays
            // false.
            if (isCameraOpen.value!!) {
                keyFrameReceived = true
                updateTeacherVideoStatus()
            } else {
                logger.p("senderId", senderId)
                    .p("videoTrackType", videoTrackType)
                    .log("onVideoKeyframeReceivedWhenVideoNotOpened")
            }
        }
    }

    /**
     * This holds the last RoomInfo received. Membership, TeacherInfo and WidgetState updates
     * modify this object in place rather than replacing it.
     */
    private var roomInfo: RoomInfo? = null
    /**
     * This is set by a matching keyframe and cleared by onError and by status codes 102 to 106.
     */
    private var keyFrameReceived = false
    private var liveEngineCtrl: VideoController? = null

    //上次麦上用户，用于判断下次是否发生变化
    private var lastRoomOnMicUser: UserEntry? = null

    /**
     * If the permission is missing, it is requested first and capture starts only on grant. An
     * IllegalStateException from either path is logged and not rethrown.
     */
    fun openVideo(view: TextureViewRenderer) {
        try {
            logger.log("startSendVideoWithCheck")
            if (!PermissionHelper.isGranted(
                    AppContextHolder.getApplication(),
                    Manifest.permission.CAMERA
                )
            ) {
                requestVideoPermissionBeforeSend(view)
            } else {
                startSendVideo(view)
            }
        } catch (e: IllegalStateException) {
            logger.error("openVideoFailed", e)
        }
    }

    /**
     * init must be called to react to the student on the mic. For example, null to A sends false,
     * A to B sends false, A to A sends nothing, and B to null sends the current camera state.
     */
    fun init() {
        studentVideoViewModel?.onVideoMicUser?.onEach {
            if (it != null) {
                if (lastRoomOnMicUser == null || lastRoomOnMicUser?.userId != it.userId) {
                    WidgetEventSender.sendToggleEvent(liveEngineCtrl, false)
                }
            } else {
                WidgetEventSender.sendToggleEvent(
                    liveEngineCtrl,
                    isCameraOpen.value
                )
            }
            lastRoomOnMicUser = it
        }?.launchIn(viewModelScope)
    }

    /**
     * Both callbacks cast view.context to FragmentActivity. A denial shows a tip naming the app's
     * label and starts nothing.
     */
    @SuppressLint("CheckResult")
    private fun requestVideoPermissionBeforeSend(view: View) {
        PermissionUtils.request(view.context as FragmentActivity, Manifest.permission.CAMERA)
            .onResult({
                startSendVideo(view)
                logger.log("videoPermission", "isGranted", true)
            }, {
                val tip = AppContextHolder.getApplication().getString(
                    ConanliveStringRes.conanlive_permission_tip_camera, AppContextHolder.
                    getApplication().applicationInfo.loadLabel(PackageManagerHolder.getPackageManager())
                )
                PermissionTipHelper.showPermissionTip(view.context as FragmentActivity, tip, null)
                logger.log("videoPermission", "isGranted", false)
            })
    }

    /**
     * The tip is shown only when the camera permission is actually missing and an activity is
     * available; otherwise this does nothing.
     */
    private fun onOpenCameraFailed(activity: FragmentActivity?) {
        if (!PermissionTipHelper.isCameraPermissionGranted() && activity != null) {
            AppToastUtils.showToastResource(ConanliveStringRes.conanlive_permission_tip_lecturer_no_camera)
            val tip = AppContextHolder.getApplication().getString(
                ConanliveStringRes.conanlive_permission_tip_camera,
                AppContextHolder.getApplication().applicationInfo.loadLabel(AppContextHolder.getApplication().packageManager)
            )
            PermissionTipHelper.showPermissionTip(activity, tip, null)
        }
    }

    /**
     * This is nonzero only between a start and its first error or first frame. Resetting it to 0
     * makes each start report at most one of the two timings.
     */
    private var sendVideoStartTime = 0L

    // 开启摄像头
    private fun startSendVideo(view: View) {
        val ctrl = liveEngineCtrl
        if (ctrl == null) {
            logger.error("openVideoFailed", "liveEngineCtrl is null")
            return
        }
        // The existing capture on this track is closed before capture is restarted with the
        // current front or back choice.
        sendVideoStartTime = SystemClock.elapsedRealtime()
        LivePlayEngine.closeCamera(videoTrackType)
        ctrl.setCaptureDevice(isFront.value)
        val cameraEvents: CameraEventsHandler = object : CameraEventsHandler {
            override fun onCameraError(errorDescription: String) {
                if (sendVideoStartTime > 0) {
                    val now = SystemClock.elapsedRealtime()
                    CameraStatReporter.reportCameraError(errorDescription, now - sendVideoStartTime, true, true)
                    sendVideoStartTime = 0
                }
                logger.error("CameraEvents", "onCameraError", errorDescription)
                // Setting this to false makes the isCameraOpen collector recompute the status to
                // Closed.
                isCameraOpen.value = false
                onOpenCameraFailed((view.context as? FragmentActivity))
            }

            override fun onCameraDisconnected() {
                logger.log("CameraEvents", "onCameraDisconnected")
            }

            override fun onCameraFreezed(errorDescription: String) {
                logger.error("CameraEvents", "onCameraFreezed", errorDescription)
            }

            override fun onCameraOpening(cameraName: String) {
                logger.log("CameraEvents", "onCameraOpening $cameraName")
                // This marks the camera open as soon as it starts opening. The status still shows
                // Opening until a keyframe from this user arrives.
                isCameraOpen.value = true
            }

            override fun onFirstFrameAvailable() {
                if (sendVideoStartTime > 0) {
                    val now = SystemClock.elapsedRealtime()
                    CameraStatReporter.reportFirstFrame(now - sendVideoStartTime)
                    sendVideoStartTime = 0
                }
                logger.log("CameraEvents", "onFirstFrameAvailable")
                isCameraOpen.value = true
            }

            override fun onCameraClosed() {
                logger.log("CameraEvents", "onCameraClosed")
                isCameraOpen.value = false
            }
        }
        ctrl.enableBeautify(false, 0.0, 0.0)
        // The last argument is true here because videoTrackType is the HD camera constant.
        val ret = ctrl.startVideoCapture(
            videoTrackType,
            view,
            cameraEvents,
            videoTrackType == EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD
        )
        // A return value of 0 counts as success. Availability is reported immediately, before any
        // camera callback fires.
        onCameraAvailable(ret == 0)
        if (ret != 0) {
            logger.error("openVideoFailed", ret)
        } else {
            logger.log("openVideo")
        }
    }

    /**
     * Peers receive the current user's id and nickname, with camera availability and sending set
     * to the same value. The toggle is skipped while a student is on the mic, which matches the
     * rule in init.
     */
    private fun onCameraAvailable(available: Boolean) {
        val userInfo = UserEntry()
        userInfo.userId = AppContextHolder.getUser().id
        userInfo.nickname = AppContextHolder.getUser().nickname
        userInfo.isCameraAvailable = available
        userInfo.isVideoSending = available
        val info = UpdateTeacherInfo()
        info.userInfo = userInfo
        liveEngineCtrl?.sendUserData(info)
        if (studentVideoViewModel?.onVideoMicUser?.value == null) {
            WidgetEventSender.sendToggleEvent(liveEngineCtrl, available)
        }
    }

    /**
     * The camera is closed and reported as unavailable whatever the return code is. isCameraOpen
     * changes only if the camera later calls onCameraClosed.
     */
    fun closeVideo() {
        val ret = LivePlayEngine.closeCamera(videoTrackType)
        onCameraAvailable(false)
        if (ret != 0) {
            logger.error("closeVideoFailed", ret)
        } else {
            logger.log("closeVideo")
        }
    }

    override fun getLiveEngineCallback(): UserDataListener = engineCallback

    /**
     * This listener connects the engine to this class: a connection recomputes the status, an
     * error resets it to Closed, and keyframes go through the sender and track filter.
     */
    private val engineCallback: UserDataListener by lazy {
        object : UserDataListenerBase() {
            override fun onConnected() {
                updateTeacherVideoStatus()
            }

            override fun onError(errorCode: Int, extra1: Int) {
                logger.error("liveEngineCallbackError", "errorCode", errorCode, "kickReason", extra1)
                this@LecturerLiveTeacherVideoViewModel.onError()
            }

            override fun onVideoKeyframeReceived(senderId: Int, videoTrackType: Int) {
                this@LecturerLiveTeacherVideoViewModel.onVideoKeyframeReceived(
                    senderId,
                    videoTrackType
                )
            }
        }
    }

    // 100 opening, 101 opened, 102/103 unavailable, 104/106 closed
    private fun calculateTeacherVideoStatus(
        roomInfo: RoomInfo?,
        keyFrameReceived: Boolean
    ): Int {
        // The checks run in order and the first one that fails decides the code. For example, with
        // the teacher not in the room, startTime 500 gives 103 and startTime 0 gives 102. Only a
        // teacher who is present with the camera available and sending reaches 100 or 101.
        if (null == roomInfo) {
            return 102
        }
        val mi = roomInfo.membership
        if (null == mi) {
            return 102
        }
        if (!mi.isTeacherInRoom) {
            return if (roomInfo.startTime > 0) {
                103
            } else {
                102
            }
        }
        if (!roomInfo.teacherCameraAvailable) {
            return 104
        }
        // The result is 106 when the teacher is not sending, or when multiple streams are not
        // allowed while a video plays. isPlayingVideo also requires the teacher to be in the room,
        // which is already true at this point.
        if (!roomInfo.teacherVideoSending ||
            (!supportMultiSSrc(roomInfo) && isPlayingVideo(roomInfo))
        ) {
            return 106
        }
        return if (keyFrameReceived) {
            101
        } else {
            100
        }
    }

    private fun isPlayingVideo(roomInfo: RoomInfo?): Boolean {
        val playingState = roomInfo?.playingState
        val playingVideo = playingState != null && playingState.isVideoStatePlaying
        return playingVideo && isTeacherInRoom(roomInfo)
    }

    private fun supportMultiSSrc(roomInfo: RoomInfo?): Boolean {
        // A missing playingState or flag is treated as allowed, so without that data the result
        // never becomes 106 through this branch.
        return roomInfo?.playingState?.allowPlayTeacherCamera ?: true
    }

    private fun isTeacherInRoom(roomInfo: RoomInfo?): Boolean {
        return roomInfo?.membership?.isTeacherInRoom ?: false
    }

    /**
     * Widget states whose key fails the check are ignored. Valid ones update roomInfo and
     * recompute the status.
     */
    private fun onWidgetState(state: WidgetState) {
        if (roomInfo != null && WidgetKeyChecker.isValid(state.widgetKey)) {
            roomInfo?.updateGlobalWidgetState(state)
            updateTeacherVideoStatus()
        }
    }

    /**
     * The whole RoomInfo reference is replaced, and later partial updates merge into this new
     * object.
     */
    private fun onRoomInfo(roomInfo: RoomInfo) {
        this.roomInfo = roomInfo
        updateTeacherVideoStatus()
    }

    /**
     * This only raises the event; whatever observes toggleVideoEvent acts on it.
     */
    fun toggleVideo() {
        toggleVideoEvent.value = true
    }
}
