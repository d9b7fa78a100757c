/*
 * Drives one video tile from two activity-scoped view models. Changes in the on-mic user, HD mode,
 * camera switch and session states become send, receive and camera commands, plus updates to the
 * tile's cover, name, volume and switch button. init wraps the given tile, then starts the command
 * flows, the UI flows and an activity lifecycle observer, all collected in lifecycleScope. The
 * previous on-mic user and HD flag are read from the view model on each access rather than stored
 * here. A stop followed by a resume reopens the supervising camera, and a pause while finishing
 * releases the view model.
 */
package com.vallenix.zebra.live.module.large.videomic

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.module.large.audiomic.LiveMicViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.DimenUtils
import unnamed.RoundCornerVideoView
import unnamed.SessionState
import unnamed.ToastUtils
import unnamed.ConnectVideoLayer
import unnamed.VideoTileView

class LiveVideoModelView : BaseModelView() {

    /**
     * ViewModelProvider on fragmentActivity returns one instance per activity, so this view
     * model's state is shared with anything else in the activity that asks for the same class.
     */
    private val videoViewViewModel: LiveVideoViewModel by lazy { ViewModelProvider(fragmentActivity).get(LiveVideoViewModel::class.java) }
    private val micViewModel: LiveMicViewModel by lazy { ViewModelProvider(fragmentActivity).get(LiveMicViewModel::class.java) }
    /**
     * Assigned only in init; any collector, listener or setupVideoViewLayout call that runs before
     * init would throw UninitializedPropertyAccessException.
     */
    private lateinit var videoView: ConnectVideoLayer

    private fun doVideoCommand(force: Boolean = false) {

        // 与上次记录的上麦用户和学生HD状态比对，无变化且非强制时不处理
        val onMicUser = videoViewViewModel.onVideoMicUser.value
        val isStudentHD = videoViewViewModel.isStudentHD.value
        val lastOnMicUser = lastOnMicUser
        val isSameMicId = lastOnMicUser?.userId == onMicUser?.userId
        // Two null users count as the same id, and their camera flags compare equal, so repeated
        // "nobody on mic" emissions are treated as unchanged.
        val isSameCamera = isSameMicId && this.lastOnMicUser?.isCameraAvailable == onMicUser?.isCameraAvailable
        val isSameHD = lastIsStudentHd == isStudentHD
        val isLastMeOnMic = this.lastOnMicUser?.userId == videoViewViewModel.getCurrentUserId()
        val isMeOnVideoMic = videoViewViewModel.isMeOnVideoMic()

        // HD mode returns before any command, even when force is true.
        if (isStudentHD) {
            return
        }
        // Example: same user, same camera flag and same HD flag means nothing is restarted unless
        // forced from a disconnect.
        if (isSameHD && isSameCamera && !force) {
            return
        }
        // Sending stops only on the transition from me on mic to me off mic.
        if (isLastMeOnMic && !isMeOnVideoMic) {
            videoViewViewModel.videoStopSend()
        }
        // Receiving for the previous user is always stopped before any new stream starts; a null
        // id is passed when nobody was on mic.
        videoViewViewModel.videoStopReceive(this.lastOnMicUser?.userId)

        val isCameraOpen = videoViewViewModel.isCameraOpen.value
        // True only when the camera switch is on and the main session is not yet Opened, so an
        // already running camera is not reopened.
        val isOpenCamera = isCameraOpen && !(videoViewViewModel.videoState.value == SessionState.Opened)
        if (onMicUser == null) {
            if (isOpenCamera || isCameraOpen && isLastMeOnMic) {
                videoViewViewModel.openSupervisingCamera(videoView.videoView)
            }
            return
        }
        if (isMeOnVideoMic) {
            videoViewViewModel.videoStartSend(videoView.videoView)
            return
        }
        // Another user's stream goes to the second view, while my own camera preview may still
        // open in the main view.
        videoViewViewModel.videoStartReceive(onMicUser, videoView.secondVideoView)
        if (isOpenCamera) {
            videoViewViewModel.openSupervisingCamera(videoView.videoView)
        }
    }

    private fun initVideoCommand() {
        // 视频上麦用户或学生HD变化
        listOf(videoViewViewModel.onVideoMicUser, videoViewViewModel.isStudentHD).merge()
                .onEach {
                    // Each emission from either merged flow causes one non-forced run, and the
                    // current values are re-read from .value instead of using the emitted item.
                    logger.put("onVideoMicUser", videoViewViewModel.onVideoMicUser.value?.userId)
                            .put("isStudentHD", videoViewViewModel.isStudentHD.value)
                            .log("视频上麦或学生Hd变化")
                    doVideoCommand()
                }
                .launchIn(lifecycleScope)

        // 连接状态变化
        videoViewViewModel.onConnected.onEach {
            // On connect, the supervising camera follows the switch; on disconnect, force bypasses
            // the no-change check, though HD mode still blocks it.
            if (it) {
                if (videoViewViewModel.isCameraOpen.value) {
                    videoViewViewModel.openSupervisingCamera(videoView.videoView)
                } else {
                    videoViewViewModel.closeSupervisingCamera()
                }
            } else {
                doVideoCommand(true)
            }
        }.launchIn(lifecycleScope)
    }

    private fun initVideoUi() {
        videoViewViewModel.onVideoMicUser
                .onEach {
                    val onMicUser = videoViewViewModel.onVideoMicUser.value
                    // Compares the previous on-mic user with the current user, so the success
                    // toast fires only when the on-mic user changes from someone else or nobody to
                    // me.
                    val isMeOnVideoMic = lastOnMicUser?.userId == videoViewViewModel.getCurrentUserId()
                    val isMeOnVideoMicNow = videoViewViewModel.isMeOnVideoMic()

                    // 下麦
                    if (lastOnMicUser != null && onMicUser == null) {
                        // The end toast appears whenever someone was on mic and now nobody is.
                        ToastUtils.showToast(fragmentActivity, "连线已结束")
                    }

                    // 上麦
                    if (!isMeOnVideoMic && isMeOnVideoMicNow) {
                        ToastUtils.showToast(fragmentActivity, "连麦成功，请讲话")
                    }
                }
                .launchIn(lifecycleScope)

        // 渲染视频状态
        listOf(videoViewViewModel.isStudentHD, videoViewViewModel.onVideoMicUser, videoViewViewModel.isOnMyVideo, videoViewViewModel.videoState, videoViewViewModel.secondVideoState).merge()
                .onEach {
                    val isMeOnVideoMic = videoViewViewModel.isMeOnVideoMic()
                    val isOtherOnVideoMic = videoViewViewModel.isOtherOnVideoMic()
                    val isOnMyVideo = videoViewViewModel.isOnMyVideo.value
                    val onVideoMicUser = videoViewViewModel.onVideoMicUser.value
                    val isStudentHD = videoViewViewModel.isStudentHD.value

                    // In HD mode with nobody on mic, neither rendering nor a refresh happens.
                    if (isStudentHD && onVideoMicUser == null) {
                        return@onEach
                    }

                    renderVideoState()

                    if (isStudentHD && (isMeOnVideoMic && isOnMyVideo || isOtherOnVideoMic && !isOnMyVideo)) {
                        videoView.refresh()
                    }
                }
                .launchIn(lifecycleScope)

        // 遮罩的显示状态
        listOf(videoViewViewModel.isOnMyVideo, videoViewViewModel.onVideoMicUserId).merge()
                .onEach {
                    val isOtherOnVideoMic = videoViewViewModel.isOtherOnVideoMic()
                    val isMeOnVideoMic = videoViewViewModel.isMeOnVideoMic()
                    val isOnMyVideo = videoViewViewModel.isOnMyVideo.value
                    if (isOtherOnVideoMic) {
                        videoView.setCoverShown(!isOnMyVideo)
                    } else {
                        videoView.setCoverShown(isMeOnVideoMic)
                    }
                }
                .launchIn(lifecycleScope)

        // 麦上音量
        videoViewViewModel.isOnMyVideo.onEach {
            // The level map is keyed by user id; a missing key or null user passes null to
            // setUserVolumeInTen.
            val tenMicLevel = micViewModel.onMicUserMicLevel.value
            val onVideoMicUser = videoViewViewModel.onVideoMicUser.value
            if (it) {
                videoView.setUserVolumeInTen(tenMicLevel[videoViewViewModel.getCurrentUserId()])
            } else {
                videoView.setUserVolumeInTen(tenMicLevel[onVideoMicUser?.userId])
            }
        }.launchIn(lifecycleScope)
        // Recomputes the same volume whenever the view switches, levels change or the on-mic user
        // changes.
        listOf(videoViewViewModel.isOnMyVideo, micViewModel.onMicUserMicLevel, videoViewViewModel.onVideoMicUser).merge()
                .onEach {
                    val tenMicLevel = micViewModel.onMicUserMicLevel.value
                    val isOnMyVideo = videoViewViewModel.isOnMyVideo.value
                    val onVideoMicUser = videoViewViewModel.onVideoMicUser.value
                    if (isOnMyVideo) {
                        videoView.setUserVolumeInTen(tenMicLevel[videoViewViewModel.getCurrentUserId()])
                    } else {
                        videoView.setUserVolumeInTen(tenMicLevel[onVideoMicUser?.userId])
                    }
                }
                .launchIn(lifecycleScope)

        // 名字，是否在看自己的区别
        videoViewViewModel.isOnMyVideo.onEach {
            // Viewing my own video shows the fixed self label; otherwise the on-mic user's
            // nickname, which may be null.
            if (it) {
                videoView.hideCustomCameraCover()
                videoView.setUserName("我")
            } else {
                videoView.showCover()
                videoView.setUserName(videoViewViewModel.onVideoMicUser.value?.nickname)
            }
        }.launchIn(lifecycleScope)

        // 是否有他人在视频上麦
        videoViewViewModel.onVideoMicUser
                .onEach { videoView.setUserSwitchVisible(it != null && it.userId != videoViewViewModel.getCurrentUserId()) }
                .launchIn(lifecycleScope)

        // 切换我的摄像头开关
        videoViewViewModel.toggleMyVideoData
                .onEach {
                    val isAvailable = !videoViewViewModel.isCameraOpen.value
                    videoViewViewModel.onCameraAvailable(isAvailable)
                    if (videoViewViewModel.isMeOnVideoMic()) {
                        if (!isAvailable) {
                            videoViewViewModel.closeSupervisingCamera()
                        }
                    } else {
                        if (isAvailable) {
                            videoViewViewModel.openSupervisingCamera(videoView.videoView)
                        } else {
                            videoViewViewModel.closeSupervisingCamera()
                        }
                    }
                }
                .launchIn(lifecycleScope)

        // Tapping the switch flips between my stream and the other user's, and that feeds the
        // render, cover, volume and name flows above.
        videoView.setUserSwitchClickListener {
            videoViewViewModel.toggleIsOnMyVideo()
        }
    }

    /**
     * The wrapper must be built before the flows start, because their collectors read videoView.
     */
    fun init(videoView: VideoTileView) {
        this.videoView = ConnectVideoLayer(RoundCornerVideoView(videoView))
        // Corner radius is 8dp converted to pixels for the host activity.
        this.videoView.radius = DimenUtils.dp2px(8f, fragmentActivity).toFloat()
        initVideoCommand()
        initVideoUi()
        initLifeCycle()
    }

    private fun renderVideoState() {
        // Picks the session state of whichever stream the tile currently shows.
        val state = if (videoViewViewModel.isOnMyVideo.value) {
            videoViewViewModel.videoState.value
        } else {
            videoViewViewModel.secondVideoState.value
        }
        // Opening hides the tip, Opened hides the cover and Closed releases the view; other states
        // change nothing.
        when (state) {
            SessionState.Opening -> videoView.hideTip()
            SessionState.Opened -> videoView.hideCover()
            SessionState.Closed -> videoView.release()
            else -> {
            }
        }
    }

    private val lastOnMicUser: UserEntry?
        get() = videoViewViewModel.lastOnVideoMicUser

    private val lastIsStudentHd
        get() = videoViewViewModel.lastIsStudentHD

    /**
     * Example: width 400 gives height 300. It needs init to have run and the view to already have
     * layout params.
     */
    fun setupVideoViewLayout(width: Int) {
        val layoutParams = videoView.view.layoutParams
        layoutParams.width = width
        layoutParams.height = (width * VIEW_H_W_RATIO).toInt()
        videoView.view.layoutParams = layoutParams
    }

    private fun initLifeCycle() {
        fragmentActivity.lifecycle.addObserver(object : LifecycleEventObserver {

            // These flags belong to this observer instance and only carry information from ON_STOP
            // to the next ON_RESUME.
            private var wasStopped: Boolean = false
            private var isCameraOpen: Boolean = false

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // Release happens only when the activity is finishing, not on an ordinary
                        // pause.
                        if (fragmentActivity.isFinishing) {
                            videoViewViewModel.release()
                        }
                    }
                    Lifecycle.Event.ON_RESUME -> {
                        // The camera reopens only after a real stop with it switched on and the
                        // main session not Opened. Then the tip is hidden, and after one second
                        // the camera reopens.
                        if (wasStopped && isCameraOpen && videoViewViewModel.videoState.value != SessionState.Opened) {
                            lifecycleScope.launch {
                                videoView.hideTip()
                                delay(1000)
                                videoViewViewModel.openSupervisingCamera(videoView.videoView)
                            }
                        }
                        // Both flags reset on every resume, so a resume without a preceding stop
                        // does nothing.
                        wasStopped = false
                        isCameraOpen = false
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // 记录停止时摄像头是否打开，恢复时据此重新打开
                        wasStopped = true
                        // Snapshot taken at stop, which resume uses to decide whether to reopen.
                        isCameraOpen = videoViewViewModel.isCameraOpen.value
                    }
                    else -> {
                        // ignore
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Tile height divided by width, used by setupVideoViewLayout.
         */
        const val VIEW_H_W_RATIO = 0.75f
    }

}
