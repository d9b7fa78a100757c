/*
 * Tracks which user holds the video mic seat and drives the local camera through two paths: a
 * supervising camera opened with LivePlayEngine, and a send path started through the engine
 * controller, plus receiving another user's camera. Room data enters through onUserData, where
 * RoomInfo fans out into mic, subscription and widget updates that land in state flows. init()
 * wires those flows so that mic, subscription or video state changes restart or stop supervising,
 * and HD or camera changes set videoState for the local mic user. Send, receive and peer updates
 * only take effect once onLiveEngineCtrlReady has supplied the controller. The ignoreCameraClosed
 * flag brackets deliberate camera closes.
 */
package com.vallenix.zebra.live.module.large.videomic

import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.zebra.live.conan.BaseRoom
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.UserSubscribedState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.UpdateStudentInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.large.hd.LiveHdVideoViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.webrtc.TextureViewRenderer
import unnamed.CameraReport
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.AppLog
import unnamed.UserDataHandler
import unnamed.SessionState
import unnamed.StudentHdState
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.VideoController
import unnamed.VideoTrackData
import unnamed.RoomViewModelFactory
import unnamed.WidgetKeyChecker

/**
 * Acts as the engine's user-data handler, a controller listener and a provider of the engine
 * callback, so it both reacts to room data and pushes the local camera state back to peers.
 */
class LiveVideoViewModel : BaseViewModel(), LiveEngineCtrlListener, UserDataHandler, LiveEngineCallbackProvider {

    // 为 true 时忽略主动关闭摄像头引起的 onCameraClosed 回调
    private var ignoreCameraClosed: Boolean = false

    // 打开摄像头的起始时间
    private var openSupervisingCameraStartTime = 0L

    // 发送视频的起始时间
    private var sendVideoStartTime = 0L

    /**
     * Created on first request and reused for the life of the view model, so firstConnected
     * survives reconnects.
     */
    private var liveEngineCallback: UserDataListener? = null

    /**
     * Builds the listener lazily, so the engine always gets the same instance with the same
     * first-connection flag.
     */
    override fun getLiveEngineCallback(): UserDataListener? {
            if (liveEngineCallback == null) {
                liveEngineCallback = object : UserDataListenerBase() {

                    // 是否为初次连接
                    private var firstConnected = true

                    // Reads the flag before clearing it, so the first connection emits true and
                    // every later reconnect emits false.
                    override fun onConnected() {
                        super.onConnected()
                        val firstTime = firstConnected
                        firstConnected = false
                        // Resends the current camera flag after each connect, so peers learn the
                        // local camera state again after a reconnect.
                        onCameraAvailable(isCameraOpen.value) // 更新摄像头
                        viewModelScope.launch {
                            onConnected.emit(firstTime)
                        }
                    }

                    // A keyframe for the current user marks videoState, and any other sender marks
                    // secondVideoState. Frames from anyone other than the mic user, or from a mic
                    // user whose camera is flagged unavailable, are ignored. For example, with
                    // user 7 on the mic and the local user 3, a frame from 7 moves
                    // secondVideoState to Opened once, and later frames change nothing.
                    override fun onVideoKeyframeReceived(userId: Int, streamType: Int) {
                        val targetState = if (userId == getCurrentUserId()) videoState else secondVideoState
                        if (onVideoMicUser.value?.userId != userId || onVideoMicUser.value?.isCameraAvailable == false) return
                        if (targetState.value != SessionState.Opened) {
                            logger.b("收到视频上麦者第一帧视频", userId)
                            targetState.value = SessionState.Opened
                        }
                    }
                }
            }
            return liveEngineCallback
    }
    /**
     * Null until onLiveEngineCtrlReady. Every use is a safe call, so sends and video calls made
     * earlier do nothing.
     */
    private var liveEngineCtrl: VideoController? = null

    /**
     * Obtained from the room's view model factory service and may be null if that service is
     * absent.
     */
    private val hdVideoModel: LiveHdVideoViewModel? by lazy {
        getService(RoomViewModelFactory::class.java)
                ?.createViewModel(LiveHdVideoViewModel::class.java)
    }

    /**
     * 连接成功时发送是否为首次连接
     */
    val onConnected: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * The current video mic holder, or null when the mic is not a video mic or nobody holds it.
     */
    val onVideoMicUser: MutableStateFlow<UserEntry?> = MutableStateFlow(null)
    /**
     * Derived from onVideoMicUser in the RoomOnMicState branch, so the two always change together.
     */
    val onVideoMicUserId: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * True while no one or the local user holds the video mic; toggleIsOnMyVideo flips it until
     * the next mic id emission recomputes it.
     */
    val isOnMyVideo: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val videoState: MutableStateFlow<SessionState> =
            MutableStateFlow(SessionState.Closed)
    val secondVideoState: MutableStateFlow<SessionState> =
            MutableStateFlow(SessionState.Closed)
    /**
     * Starts from the room bundle's IS_CAMERA_OPEN entry, defaulting to true when the entry is
     * absent.
     */
    val isCameraOpen by lazy { MutableStateFlow(getRoomInterface<BaseRoom>().bundleStore.bundle.getBoolean("IS_CAMERA_OPEN", true)) }

    /**
     * Reads the flow from the HD view model, so the first access needs that model to have been
     * created.
     */
    val isStudentHD by lazy {
        // 复用超清 model 的状态
        hdVideoModel!!.isStudentHD
    }
    val userSubscribedState = MutableStateFlow<UserSubscribedState?>(null)
    /**
     * Holds the HD value from just before the most recent HD widget update.
     */
    var lastIsStudentHD = false
    /**
     * Emits with no replay, so a toggle event sent while nothing collects is dropped.
     */
    val toggleMyVideoData: MutableSharedFlow<Unit> = MutableSharedFlow()


    /**
     * 刷新监督订阅
     */
    private fun refreshUserVideoSubscribe() {
        // Track for the current user on the supervising track, the same one the supervising camera
        // opens and closes.
        val videoTrackInfo = VideoTrackData(
                userId = getCurrentUserId()
        ).toEngineVideoTrackInfo(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)

        // Supervising runs only when all three hold: video is subscribed, the local user is not on
        // the video mic, and videoState is Opened. Any other combination stops it. For example,
        // when the local user takes the mic, isMeOnVideoMic becomes true and the track is stopped.
        if (userSubscribedState.value?.isVideoSubscribed() == true && !isMeOnVideoMic()
                && videoState.value == SessionState.Opened
        ) {
            AppLog.info("startSupervising", LivePlayEngine.startSupervising(videoTrackInfo, null, null).toString())
        } else {
            AppLog.info("stopSupervising", LivePlayEngine.stopSupervising(videoTrackInfo).toString())
        }
    }

    /**
     * Returns false when the controller is not ready or the send throws; the throwable is logged
     * and not rethrown.
     */
    private fun sendUserData(data: IUserData): Boolean {
        return try {
            liveEngineCtrl?.sendUserData(data) ?: false
        } catch (t: Throwable) {
            AppLog.error("LiveVideoViewModel", t)
            false
        }
    }

    /**
     * Each call launches new collectors in viewModelScope, so calling it twice runs every handler
     * twice.
     */
    fun init() {
        /**
         * 订阅/停止监督
         */
        listOf(videoState, userSubscribedState, onVideoMicUser).merge().onEach {
            // State flows emit their current value on collection, so this runs once right after
            // init and then on every change of the three flows.
            refreshUserVideoSubscribe()
        }.launchIn(viewModelScope)

        // 监听视频上麦者
        onVideoMicUserId.onEach { id ->
            isOnMyVideo.value = id == null || id == getCurrentUserId()
        }.launchIn(viewModelScope)

        // 视频状态改变时打日志
        videoState.onEach {
            // Logs every videoState change, including the initial Closed.
            logger.withField("videoState", videoState.value.name)
                    .b("videoState")
        }.launchIn(viewModelScope)

        /**
         * 更新摄像头打开关闭状态
         */
        listOf(isCameraOpen, isStudentHD, onVideoMicUser).merge().onEach {
            // Only while HD is on and the local user holds the video mic does videoState mirror
            // the camera flag; otherwise the camera callbacks own videoState. For example, HD on,
            // me on mic, camera toggled off gives Closed.
            if (isStudentHD.value && isMeOnVideoMic()) {
                videoState.value = if (isCameraOpen.value) SessionState.Opened else SessionState.Closed
            }
        }.launchIn(viewModelScope)
    }

    /**
     * 更新摄像头状态
     */
    fun onCameraAvailable(available: Boolean) {
        // The local flag changes even when the peer update cannot be sent, because the send result
        // is ignored.
        isCameraOpen.value = available
        val userInfo = UserEntry(
                getCurrentUserId(),
                getCurrentUserName(),
                isCameraAvailable = available
        )
        val data = UpdateStudentInfo()
        data.userInfo = userInfo
        sendUserData(data)
    }

    /**
     * Null mic user gives false, since null never equals the current id.
     */
    fun isMeOnVideoMic(): Boolean {
        return onVideoMicUser.value?.userId == getCurrentUserId()
    }

    /**
     * Reads the id flow, not the user flow; both are set together in the RoomOnMicState branch.
     */
    fun isOtherOnVideoMic(): Boolean {
        return onVideoMicUserId.value != null && onVideoMicUserId.value != getCurrentUserId()
    }

    /**
     * 处理收到的用户数据
     */
    override fun onUserData(data: IUserData?) {
        // A null payload or an unlisted type matches no branch and is ignored.
        when (data) {
            is RoomInfo -> {
                // RoomInfo is split into its parts and each part is fed back through this same
                // method.
                onUserData(data.roomApplyMicState)
                onUserData(data.roomOnMicState)
                data.globalWidgetState.forEach {
                    onUserData(it)
                }
            }
            is UserSubscribedState -> {
                this.userSubscribedState.value = data
            }
            is RoomOnMicState -> {
                logger.b("RoomOnMicState", data)
                // Saves the previous holder before overwriting it.
                lastOnVideoMicUser = this.onVideoMicUser.value
                // A mic state that is not a video mic clears the holder, so isMeOnVideoMic and
                // isOtherOnVideoMic both become false.
                if (data.isVideoMic) {
                    this.onVideoMicUser.value = data.firstOnMicUser
                } else {
                    this.onVideoMicUser.value = null
                }
                onVideoMicUserId.value = onVideoMicUser.value?.userId
            }
            is WidgetState -> {
                // Only HD widget keys are handled, and a null parse leaves both HD fields
                // unchanged.
                if (WidgetKeyChecker.isStudentHdKey(data.widgetKey)) {
                    val state = StudentHdState.parse(data)
                    state?.let {
                        lastIsStudentHD = isStudentHD.value
                        isStudentHD.value = it.isStudentHD
                    }
                }
            }
        }
    }

    /**
     * 打开摄像头
     */
    fun openSupervisingCamera(videoView: TextureViewRenderer) {
        // Start time for the first-frame or error latency report; the handlers reset it to 0, so
        // only the first such event per open is reported.
        openSupervisingCameraStartTime = SystemClock.elapsedRealtime()
        logger.b("打开摄像头")
        videoState.value = SessionState.Opening
        // The flag is true only during this close call, so it suppresses only an onCameraClosed
        // delivered synchronously from inside it.
        ignoreCameraClosed = true
        LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
        ignoreCameraClosed = false
        LivePlayEngine.openCamera(
                EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING,
                object : CameraEventsHandler {
                    override fun onCameraOpening(cameraName: String) {
                        videoState.value = SessionState.Opening
                        AppLog.info("CameraEvents", "onCameraOpening " + cameraName)
                    }

                    // Latency is now minus start: opened at 1000 ms and first frame at 1450 ms
                    // reports 450.
                    override fun onFirstFrameAvailable() {
                        if (openSupervisingCameraStartTime > 0) {
                            val firstFrameTime = SystemClock.elapsedRealtime() - openSupervisingCameraStartTime
                            CameraReport.reportFirstFrame(firstFrameTime, isMeOnVideoMic())
                            openSupervisingCameraStartTime = 0L
                        }
                        AppLog.info("CameraEvents", "openLocalCamera---CameraEventsHandler onFirstFrameAvailable")
                        onCameraAvailable(true)
                        videoState.value = SessionState.Opened
                        viewModelScope.launch {
                            // Checked when the coroutine runs, so a mic change before then decides
                            // whether sending starts.
                            if (isMeOnVideoMic()) {
                                videoStartSend(videoView)
                            }
                        }
                    }

                    override fun onCameraDisconnected() {
                        logger.c("onCameraDisconnected")
                    }

                    override fun onCameraError(errorDescription: String) {
                        // The error is reported against the same start time, and the camera is
                        // marked Closed.
                        if (openSupervisingCameraStartTime > 0) {
                            val errorTime = SystemClock.elapsedRealtime() - openSupervisingCameraStartTime
                            CameraReport.reportError(errorDescription, errorTime, isMeOnVideoMic())
                            openSupervisingCameraStartTime = 0L
                        }
                        videoState.value = SessionState.Closed
                        logger.c("onCameraError", "desc", errorDescription)
                        AppLog.info("CameraEvents", "openLocalCamera---CameraEventsHandler onCameraError:$errorDescription")
                    }

                    // A close outside a bracketed close sets Closed.
                    override fun onCameraClosed() {
                        if (!ignoreCameraClosed) {
                            videoState.value = SessionState.Closed
                        }
                        logger.c("onCameraClosed")
                        AppLog.info("CameraEvents", "openLocalCamera---CameraEventsHandler onCameraClosed")
                    }

                    override fun onCameraFreezed(errorDescription: String) {
                        logger.c("onCameraFreezed", "desc", errorDescription)
                    }
                },
                videoView)
    }

    /**
     * Stops sending, closes the supervising camera and stops both receive tracks of the current
     * mic holder.
     */
    fun release() {
        videoStopSend()
        LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
        videoStopReceive(onVideoMicUser.value?.userId)
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    /**
     * Clears any earlier receive for this user first. Opening waits for the keyframe handler to
     * move secondVideoState to Opened; an unavailable camera goes straight to Closed.
     */
    fun videoStartReceive(userEntry: UserEntry, videoView: TextureViewRenderer) {
        videoStopReceive(userEntry.userId)
        secondVideoState.value = if (userEntry.isCameraAvailable) SessionState.Opening else SessionState.Closed
        liveEngineCtrl?.startVideo(userEntry.userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA, videoView)
    }

    /**
     * 开启发送视频
     */
    fun videoStartSend(videoView: TextureViewRenderer) {
        // With the camera toggled off, nothing is captured and videoState ends Closed.
        if (!isCameraOpen.value) {
            videoState.value = SessionState.Closed
            return
        }

        sendVideoStartTime = SystemClock.elapsedRealtime()
        videoState.value = SessionState.Opening
        // Closes the supervising camera first, using the same bracket so its close callback does
        // not reset videoState.
        ignoreCameraClosed = true
        LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
        ignoreCameraClosed = false
        liveEngineCtrl?.setCaptureDevice(true)

        val callback = object : CameraEventsHandler {
            override fun onCameraOpening(cameraName: String) {
                AppLog.info("CameraEvents", "onCameraOpening " + cameraName)
            }

            override fun onFirstFrameAvailable() {
                if (sendVideoStartTime > 0) {
                    val firstFrameTime = SystemClock.elapsedRealtime() - sendVideoStartTime
                    CameraReport.reportFirstFrame(firstFrameTime, isMeOnVideoMic())
                    sendVideoStartTime = 0L
                }
                logger.c("onFirstFrameAvailable", "isMeOnMic", true)
                AppLog.info("CameraEvents", "startSendVideo---CameraEventsHandler onFirstFrameAvailable")
                videoState.value = SessionState.Opened
                onCameraAvailable(true)
            }

            override fun onCameraDisconnected() {
                logger.c("onCameraDisconnected")
            }

            override fun onCameraError(errorDescription: String) {
                if (sendVideoStartTime > 0) {
                    val errorTime = SystemClock.elapsedRealtime() - sendVideoStartTime
                    CameraReport.reportError(errorDescription, errorTime, isMeOnVideoMic())
                    sendVideoStartTime = 0L
                }
                logger.c("onCameraError", "desc", errorDescription)
                AppLog.info("CameraEvents", "startSendVideo---CameraEventsHandler onCameraError:$errorDescription")
                videoState.value = SessionState.Closed
            }

            override fun onCameraClosed() {
                if (!ignoreCameraClosed) {
                    videoState.value = SessionState.Closed
                }
                logger.c("onCameraClosed")
                AppLog.info("CameraEvents", "startSendVideo---CameraEventsHandler onCameraClosed")
            }

            override fun onCameraFreezed(errorDescription: String) {
                logger.c("onCameraFreezed", "desc", errorDescription)
            }
        }

        // Beautify is turned off before capture starts.
        liveEngineCtrl?.enableBeautify(false, 0.0, 0.0)
        liveEngineCtrl?.startVideoCapture(EngineConstData.VIDEO_TRACK_TYPE_CAMERA, videoView, callback, false)
    }

    /**
     * Stops both the normal and the HD camera tracks; a null id does nothing.
     */
    fun videoStopReceive(userId: Int?) {
        userId?.let {
            liveEngineCtrl?.stopVideoReceive(userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA)
            liveEngineCtrl?.stopVideoReceive(userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
        }
    }

    fun videoStopSend() {
        // Bracketed so a synchronous close callback from the send handler leaves videoState
        // unchanged.
        ignoreCameraClosed = true
        liveEngineCtrl?.stopVideoCapture(EngineConstData.VIDEO_TRACK_TYPE_CAMERA)
        ignoreCameraClosed = false
    }

    /**
     * Not bracketed, so the open handler's onCameraClosed sets videoState to Closed.
     */
    fun closeSupervisingCamera() {
        LivePlayEngine.closeCamera(EngineConstData.VIDEO_TRACK_TYPE_SUPERVISING)
    }

    fun toggleIsOnMyVideo() {
        isOnMyVideo.value = !isOnMyVideo.value
    }

    /**
     * Emits in a coroutine because emit suspends, so callers need no scope.
     */
    fun toggleMyVideo() {
        viewModelScope.launch {
            toggleMyVideoData.emit(Unit)
        }
    }

    /**
     * 上一次上麦变更前的视频上麦者
     */
    var lastOnVideoMicUser: UserEntry? = onVideoMicUser.value
}
