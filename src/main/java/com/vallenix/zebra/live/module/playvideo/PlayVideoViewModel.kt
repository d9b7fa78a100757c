/*
 * Holds the play state for the video area and turns engine user data into flows a view can
 * observe. onUserData keeps the latest room info and playing state. Only after init runs does that
 * state reach isVideoPlaying and videoType, which then feed showVideoLoading. A matching keyframe
 * clears the loading flag. Open and close requests go to the subclass's videoCtrl with the current
 * track type.
 */
package com.vallenix.zebra.live.module.playvideo

import androidx.lifecycle.viewModelScope
import com.vallenix.zebra.live.common.mvvm.BaseViewModel
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.common.PlayingState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.view.View
import unnamed.UserDataHandler
import unnamed.PlayVideoType
import unnamed.VideoCtrl
import unnamed.IPlayingState

abstract class PlayVideoViewModel : BaseViewModel(), UserDataHandler {

    private var roomInfo: RoomInfo? = null

    private val playingState: MutableStateFlow<IPlayingState?> = MutableStateFlow(null)
    val isVideoPlaying: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val videoType: MutableStateFlow<PlayVideoType?> = MutableStateFlow(null)
    val showVideoLoading: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    fun init() {
        playingState.onEach {
            // A null state sets both flows to null, and the view ignores that until both are set
            // again.
            this.isVideoPlaying.value = it?.isVideoStatePlaying
            this.videoType.value = it?.videoType()
        }.launchIn(viewModelScope)

        this.isVideoPlaying.onEach {
            showVideoLoading.value = it
        }.launchIn(viewModelScope)
    }

    abstract val videoCtrl: VideoCtrl?

    fun onError() {
        logger.info("onError")
        closeVideo()
    }

    override fun onUserData(userData: IUserData?) {
        if (userData is RoomInfo) {
            roomInfo = userData
            playingState.value = userData.playingState
        } else if (userData is PlayingState) {
            // A bare PlayingState is also written into the stored room info so the two stay in
            // step. Before any RoomInfo arrives, only the flow is updated.
            roomInfo?.setPlayingState(userData)
            playingState.value = userData
        }
    }

    /**
     * 收到关键帧消息显示视频
     */
    fun onVideoKeyframeReceive(teacherId: Int, trackType: Int) {
        if (teacherId == getTeacherId() && getVideoTrackType() == trackType) {
            showVideoLoading.value = false
        }
    }

    fun openVideo(videoView: View) {
        logger.info("openVideo")
        videoCtrl?.startVideo(getTeacherId(), getVideoTrackType(), videoView)
    }

    fun closeVideo() {
        logger.info("closeVideo")
        videoCtrl?.stopVideo(getTeacherId(), getVideoTrackType())
    }

    private fun getVideoTrackType(): Int {
        // Maps the current type to the engine's track code; for example, PLAY_VIDEO gives 1, and a
        // null or unknown type gives -1.
        return when (videoType.value) {
            PlayVideoType.PLAY_SCREEN_RECORD -> 2
            PlayVideoType.PLAY_VIDEO -> 1
            else -> -1
        }
    }
}
