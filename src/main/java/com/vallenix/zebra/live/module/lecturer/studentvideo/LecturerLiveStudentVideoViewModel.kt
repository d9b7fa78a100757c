/*
 * Tracks which student is on the video mic and drives that student's video. Room state comes in
 * through onUserData, which puts the first on-mic user into onVideoMicUser only when the mic is a
 * video mic. init watches that flow and sends a student widget event when the user appears or
 * leaves. onlineVideoMic switches playback to the user and sets videoState to Opening. The
 * keyframe callback then moves videoState to Opened. Engine calls go through liveEngineCtrl with
 * safe calls, so they are skipped until onLiveEngineCtrlReady has supplied it.
 */
package com.vallenix.zebra.live.module.lecturer.studentvideo

import androidx.lifecycle.viewModelScope
import com.vallenix.engine.sdk.api.EngineConstData
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RemoveMic
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.webrtc.TextureViewRenderer
import unnamed.LiveEngineCallbackProvider
import unnamed.LiveEngineCtrlListener
import unnamed.SessionState
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.UserDataHandler
import unnamed.VideoController
import unnamed.WidgetEventSender

class LecturerLiveStudentVideoViewModel : BaseViewModel(), LiveEngineCtrlListener, UserDataHandler,
    LiveEngineCallbackProvider {

    private var liveEngineCtrl: VideoController? = null
    /**
     * User whose video was last started by onlineVideoMic. It is cleared only in init, when
     * onVideoMicUser becomes null.
     */
    private var lastOnVideoUser: UserEntry? = null

    // 在一个直播间就看两个值就好了
    val videoState = MutableStateFlow(SessionState.Closed)
    val onVideoMicUser = MutableStateFlow<UserEntry?>(null)

    private var engineCallback: UserDataListener? = null

    /**
     * Creates the listener lazily and returns the same instance on every later call.
     */
    override fun getLiveEngineCallback(): UserDataListener? {
        if (engineCallback == null) {
            engineCallback = object : UserDataListenerBase() {
                override fun onVideoKeyframeReceived(userId: Int, keyframeIndex: Int) {
                    // Acts only for the user whose video was last started, and only while not yet
                    // Opened, so repeated keyframes do nothing. The camera check reads the current
                    // onVideoMicUser.
                    if (lastOnVideoUser?.userId == userId && videoState.value != SessionState.Opened) {
                        onVideoMicUser.value?.let {
                            if (it.isCameraAvailable) {
                                logger.b("收到视频上麦者第一帧视频", userId)
                                videoState.value = SessionState.Opened
                            }
                        }
                    }
                }
            }
        }
        return engineCallback
    }

    fun init() {
        onVideoMicUser.onEach {
            if (it != null) {
                // Sends the "on" event when nobody was started yet or the id differs. A new
                // emission for the same user id sends nothing.
                if (lastOnVideoUser == null || lastOnVideoUser?.userId != it.userId) {
                    WidgetEventSender.sendStudentEvent(liveEngineCtrl, it.userId, true)
                }
            } else {
                // When the mic empties, sends the "off" event for the last started user. Clearing
                // it afterwards makes the next user count as new.
                lastOnVideoUser?.let { lastOnUser ->
                    WidgetEventSender.sendStudentEvent(liveEngineCtrl, lastOnUser.userId, false)
                }
                lastOnVideoUser = null
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Switching from user A to user B stops A's HD camera track first. Calling again for the same
     * user skips the stop and just restarts the video.
     */
    fun onlineVideoMic(videoView: TextureViewRenderer, onVideoUser: UserEntry) {
        lastOnVideoUser?.let {
            if (it.userId != onVideoUser.userId) {
                logger.b("视频下麦closeVideo", it.userId)
                liveEngineCtrl?.stopVideo(it.userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
            }
        }
        lastOnVideoUser = onVideoUser
        logger.b("视频上麦openVideo", "userId", onVideoUser.userId, "isOnMicUserCameraOn", onVideoUser.isCameraAvailable)
        liveEngineCtrl?.startVideo(
            onVideoUser.userId,
            4,
            videoView
        )
        // With the camera on, the state waits in Opening until a keyframe arrives. With it off,
        // the state goes straight to Closed.
        if (onVideoUser.isCameraAvailable) {
            videoState.value = SessionState.Opening
        } else {
            videoState.value = SessionState.Closed
        }
    }

    /**
     * Restarts playback for the current mic user into the given view. Does nothing if nobody is on
     * the mic.
     */
    fun onReconnect(videoView: TextureViewRenderer) {
        logger.b("重新连接成功")
        // 需要重新调用openVideo
        onVideoMicUser.value?.let { onlineVideoMic(videoView, it) }
    }

    /**
     * Stops video locally and closes the state. It keeps lastOnVideoUser and onVideoMicUser
     * unchanged.
     */
    fun offlineVideoMic() {
        lastOnVideoUser?.let {
            val userId = it.userId
            logger.b("视频下麦closeVideo", userId)
            liveEngineCtrl?.stopVideo(userId, EngineConstData.VIDEO_TRACK_TYPE_CAMERA_HD)
            videoState.value = SessionState.Closed
        }
    }

    /**
     * Sends RemoveMic for the current mic user through the controller. No local video or state
     * changes here.
     */
    fun requestOfflineVideoMic() {
        onVideoMicUser.value?.let {
            val userId = it.userId
            liveEngineCtrl?.sendUserData(RemoveMic(userId))
        }
    }

    override fun onLiveEngineCtrlReady(liveEngineCtrl: VideoController) {
        this.liveEngineCtrl = liveEngineCtrl
    }

    /**
     * RoomInfo is unwrapped and its on-mic state is re-dispatched here, so both paths end in the
     * RoomOnMicState branch. A non-video mic sets null, which makes init send the "off" event.
     * Other data is ignored.
     */
    override fun onUserData(data: IUserData?) {
        if (data is RoomInfo) {
            onUserData(data.roomOnMicState)
        } else if (data is RoomOnMicState) {
            logger.b("RoomOnMicState", data)
            onVideoMicUser.value = if (data.isVideoMic()) data.getFirstOnMicUser() else null
        }
    }

}
