/*
 * Drives the lecturer's tile for the student who is on the video mic. init wraps a VideoTileView
 * in LecturerVideoView and then collects three shared view-model flows in lifecycleScope. The
 * current video-mic user brings the video online or offline and sets the name, mic levels feed the
 * volume indicator, and the session state releases the view or hides its tip or cover. The engine
 * callback asks the view model to reconnect the video on every connection after the first, so init
 * must have run by then.
 */
package com.vallenix.zebra.live.module.lecturer.studentvideo

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.module.lecturer.audiomic.LecturerMicViewModel
import com.vallenix.zebra.live.module.lecturer.member.LecturerLiveMemberViewModel
import unnamed.LecturerVideoView
import unnamed.LiveEngineCallbackProvider
import unnamed.SessionState
import unnamed.UserDataListener
import unnamed.UserDataListenerBase
import unnamed.UserRole
import unnamed.VideoTileView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LecturerLiveStudentVideoModelView: BaseModelView(), LiveEngineCallbackProvider {

    private lateinit var videoView: LecturerVideoView

    /**
     * Built once and cached, so firstConnect keeps its value across repeated calls to
     * getLiveEngineCallback.
     */
    private var engineCallback: UserDataListener? = null

    override fun getLiveEngineCallback(): UserDataListener? {
        if (engineCallback == null) {
            engineCallback = object : UserDataListenerBase() {

                private var firstConnect = true

                // The first connection is the initial one; later ones are reconnects.
                override fun onConnected() {
                    if (firstConnect) {
                        firstConnect = false
                    } else {
                        videoViewModel.onReconnect(videoView.videoView)
                    }
                }
            }
        }
        return engineCallback
    }



    private val videoViewModel: LecturerLiveStudentVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveStudentVideoViewModel::class.java)
    }

    private val micViewModel: LecturerMicViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerMicViewModel::class.java)
    }

    private val memberViewModel: LecturerLiveMemberViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveMemberViewModel::class.java)
    }

    private fun initView() {

        // The camera stays hidden on this tile from the start.
        videoView.setCameraVisible(false)

        // A non-null user brings the video online and then sets the name. A null user only tears
        // the video down, and the old name stays set.
        videoViewModel.onVideoMicUser.onEach {
            if (it != null) {
                videoViewModel.onlineVideoMic(videoView.videoView, it)
                renderUserInfo()
            } else {
                videoViewModel.offlineVideoMic()
            }
        }.launchIn(lifecycleScope)

        micViewModel.onMicUserMicLevel.onEach {
            // The level is looked up by the id of whoever is the video-mic user when each level
            // map arrives, so levels of other mic users are ignored.
            videoView.setUserVolumeInTen(
                    it[videoViewModel.onVideoMicUser.value?.userId])
        }.launchIn(lifecycleScope)

        videoViewModel.videoState.onEach {
            when (it) {
                // Closed and UNAVAILABLE both release the view. States not listed here change
                // nothing.
                SessionState.Closed, SessionState.UNAVAILABLE -> {
                    logger.log("听众视频上麦摄像头关闭", videoViewModel.onVideoMicUser.value?.userId)
                    videoView.release()
                }
                SessionState.Opening -> {
                    logger.log("听众视频上麦中", videoViewModel.onVideoMicUser.value?.userId)
                    videoView.hideTip()
                }
                SessionState.Opened -> {
                    logger.log("听众视频上麦成功", videoViewModel.onVideoMicUser.value?.userId)
                    videoView.hideCover()
                }
                else -> {
                    // do nothing
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun renderUserInfo() {
        // This reads the flow's current value again rather than taking the emitted user.
        val user = videoViewModel.onVideoMicUser.value
        val userName = if (user != null && user.nickname != null) {
            var nickname = user.nickname
            val role = videoViewModel.onVideoMicUser.value?.run {
                val memberData = memberViewModel.lecturerMemberData.value
                // The userId is converted to Long to compare with member ids. A user who is not in
                // the online list gets a null role, so no suffix is added.
                val onlineMember = memberData.onlineMembers.list.firstOrNull { it.userId == this.userId.toLong() }
                when {
                    onlineMember != null -> {
                        // A teacher found in the member list overrides the role the user carries.
                        if (onlineMember.isTeacher()) {
                            UserRole.TEACHER
                        } else {
                            UserRole.fromValue(this.role)
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            // Only teachers get a suffix: nickname X becomes "X(" + TEACHER.title + ")".
            if (role == UserRole.TEACHER) {
                nickname = "$nickname(${role.title})"
            }
            nickname
        } else {
            // With no user or no nickname, the name is set to null.
            null
        }
        videoView.setUserName(userName)
        // The action button only sends a request to go offline; it does not change the view.
        videoView.setUserAction("结束", View.OnClickListener {
            videoViewModel.requestOfflineVideoMic()
        })
    }

    /**
     * A new LecturerVideoView wraps the tile on each call, and initView then starts the
     * collectors.
     */
    fun init(videoView: VideoTileView) {
        this.videoView = LecturerVideoView(videoView)
        initView()
    }

}
