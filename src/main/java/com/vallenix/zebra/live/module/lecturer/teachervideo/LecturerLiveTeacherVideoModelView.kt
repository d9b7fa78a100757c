/*
 * Binds the teacher's camera tile to activity-scoped view models. After init wraps the tile, flows
 * for mic level, video session state, the student on the video mic and the play bar drive the
 * tile's volume, cover, name and camera button. Opening and closing go through toggleVideo, which
 * records the open time so that closing can report how long the camera was on. A Closed state
 * while the camera is still marked open reopens it. init must run before the other public calls,
 * since videoView is late-initialized.
 */
package com.vallenix.zebra.live.module.lecturer.teachervideo

import com.vallenix.zebra.live.conan.BaseRoom
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.module.large.tab.LiveTabBarViewModel
import com.vallenix.zebra.live.module.lecturer.audiomic.LecturerMicViewModel
import com.vallenix.zebra.live.module.lecturer.studentvideo.LecturerLiveStudentVideoViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DimenUtils
import unnamed.LecturerVideoView
import unnamed.TimeUtils
import unnamed.SessionState
import unnamed.VideoTileView
import unnamed.VisibilityState

class LecturerLiveTeacherVideoModelView : BaseModelView() {

    /**
     * Taken from the activity's ViewModelProvider, so every component using the same activity gets
     * the same instances.
     */
    private val teacherVideoViewModel: LecturerLiveTeacherVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveTeacherVideoViewModel::class.java)
    }
    private val lecturerMicViewModel: LecturerMicViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerMicViewModel::class.java)
    }
    private val lecturerStudentVideoViewModel: LecturerLiveStudentVideoViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LecturerLiveStudentVideoViewModel::class.java)
    }
    private val lecturerTabBarViewModel: LiveTabBarViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(LiveTabBarViewModel::class.java)
    }

    private lateinit var videoView: LecturerVideoView
    /**
     * Zero means no open is waiting for a duration report.
     */
    private var lastVideoOpenTime: Long = 0

    private fun initView() {
        lecturerMicViewModel.teacherMicLevel.onEach {
            videoView.setUserVolumeInTen(it)
        }.launchIn(lifecycleScope)
        teacherVideoViewModel.teacherVideoStatus.onEach {
            updateTeacherVideoStatus(it)
        }.launchIn(lifecycleScope)
        lecturerStudentVideoViewModel.onVideoMicUser.onEach {
            // The camera-switch button moves to a 12 offset while a student is on the video mic,
            // otherwise 60, both converted to pixels.
            videoView.cameraOrientationSwitchYOffset(
                DimenUtils.toPx(
                    if (it != null) 12 else 60,
                    fragmentActivity
                )
            )
            // The name is redrawn because its length limit depends on the same user.
            renderTeacherName()
        }.launchIn(lifecycleScope)
        videoView.setCameraOrientationClickListener {
            // Each click flips the front or back camera flag.
            teacherVideoViewModel.isFront.value = !teacherVideoViewModel.isFront.value
        }
        lecturerTabBarViewModel.playBarStatus.onEach {
            // Only Show and Hide change the camera button; other states leave it unchanged.
            when (it) {
                VisibilityState.Show -> videoView.setCameraVisible(true)
                VisibilityState.Hide -> videoView.setCameraVisible(false)
                else -> {
                    // ignore
                }
            }
        }.launchIn(lifecycleScope)
        teacherVideoViewModel.toggleVideoEvent.observe(fragmentActivity) {
            // A false event does nothing; a true one flips the camera from its current state.
            if (it) {
                toggleVideo()
            }
        }
    }


    private fun renderTeacherName() {
        val name = teacherVideoViewModel.getRoomInterface<BaseRoom>().bundleStore.name?.let {
            // Shorten the name while a student is on the video mic
            val limit = if (lecturerStudentVideoViewModel.onVideoMicUser.value != null) 4 else Int.MAX_VALUE
            if (it.length > limit) {
                it.substring(0, limit) + "..."
            } else {
                it
            }
        }
        videoView.setUserName(name)
    }

    /**
     * The default argument inverts the current camera state.
     */
    private fun toggleVideo(open: Boolean = !teacherVideoViewModel.isCameraOpen.value) {
        if (open) {
            // The time is stored before opening, so a later close can measure the duration.
            lastVideoOpenTime = System.currentTimeMillis()
            teacherVideoViewModel.openVideo(videoView.videoView)
        } else {
            teacherVideoViewModel.closeVideo()
            videoCloseLogger()
        }

    }

    private fun updateTeacherVideoStatus(status: SessionState) {
        logger.d("updateTeacherVideoStatus/$status")
        when (status) {
            SessionState.Opening -> {
                videoView.hideTip()
            }

            SessionState.Opened -> {
                videoView.hideCover()
            }

            SessionState.Closed -> {
                videoView.release()
                // The tile is released first. If the model still reports the camera as open, video
                // is reopened into the same tile.
                if (teacherVideoViewModel.isCameraOpen.value) {
                    toggleVideo(true)
                }
            }
            else -> {
            }
        }
    }

    fun init(videoView: VideoTileView) {
        this.videoView = LecturerVideoView(videoView)
        initView()
    }

    fun setupVideoViewLayout(width: Int) {
        // Reassigning layoutParams, rather than only mutating them, makes the view apply the new
        // width.
        videoView.view.layoutParams = videoView.view.layoutParams.apply {
            this.width = width
        }
    }

    fun videoCloseLogger() {
        // Only one webcamDuration report is sent per open; resetting to 0 stops a second close
        // from reporting it again.
        if (lastVideoOpenTime != 0L) {
            logger.put("roomId", teacherVideoViewModel.getRoomInterface<BaseRoom>().bundleStore.id)
                .put("duration", TimeUtils.elapsedSince(lastVideoOpenTime))
                .send("webcamDuration")
            lastVideoOpenTime = 0L
        }
    }
}
