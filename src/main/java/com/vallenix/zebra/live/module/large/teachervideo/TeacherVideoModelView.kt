/*
 * Drives a teacher video tile from a view model that subclasses supply. init must run first. It
 * wraps the given tile in a rounded-corner view and starts four flows on lifecycleScope: one opens
 * or closes the stream, one redraws the cover and tips for each status, and two push the teacher's
 * name and mic level onto the tile. setupVideoViewLayout also uses the lateinit videoView, so
 * calling it before init throws.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import android.view.ViewGroup
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.engine.conan.UserEntry
import unnamed.DimenUtils
import unnamed.RoundCornerVideoView
import unnamed.TeacherVideoStatus
import unnamed.VideoTileView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

abstract class TeacherVideoModelView : BaseModelView() {

    abstract val teacherVideoViewModel: TeacherVideoViewModel
    lateinit var videoView: VideoTileView

    /**
     * Maps the current status value to tile calls; statuses not listed leave the tile as it is.
     */
    private fun updateVideoUi() {
        when (teacherVideoViewModel.teacherVideoStatus.value) {
            TeacherVideoStatus.PLAYING -> {
                videoView.hideCover()
                videoView.setCoverShown(true)
            }
            TeacherVideoStatus.LOADING -> {
                videoView.hideTip()
                videoView.setCoverShown(true)
            }
            TeacherVideoStatus.TEACHER_ABSENCE,
            TeacherVideoStatus.TEACHER_LEAVED -> {
                videoView.showCustomCameraCover("老师当前不在教室")
                // The absence cases are the only branch passing false to setCoverShown.
                videoView.setCoverShown(false)
            }
            TeacherVideoStatus.NO_CAMERA,
            TeacherVideoStatus.CLOSE_CAMERA -> {
                videoView.release()
                videoView.setCoverShown(true)
            }
            TeacherVideoStatus.TEACHER_HD -> {
                videoView.refresh()
            }
            else -> {}
        }
    }


    fun init(videoView: VideoTileView) {
        // Later calls all go to this wrapper, not to the tile passed in.
        this.videoView = RoundCornerVideoView(videoView)
        this.videoView.radius = DimenUtils.dp2px(8f, fragmentActivity).toFloat()

        // Open or close the teacher's stream whenever the status or the teacher changes
        merge(teacherVideoViewModel.teacherVideoStatus, teacherVideoViewModel.teacherId)
            .onEach {
                // A merged item may be a teacher id rather than a status, so the status is read
                // from its current value; a new teacher during LOADING opens video again.
                when (teacherVideoViewModel.teacherVideoStatus.value) {
                    TeacherVideoStatus.TEACHER_ABSENCE,
                    TeacherVideoStatus.TEACHER_LEAVED,
                    TeacherVideoStatus.CLOSE_CAMERA,
                    TeacherVideoStatus.NO_CAMERA -> {
                        teacherVideoViewModel.closeVideo()
                    }
                    TeacherVideoStatus.LOADING -> {
                        teacherVideoViewModel.openVideo(videoView.videoView)
                    }
                    else -> {}
                }
            }.launchIn(lifecycleScope)

        teacherVideoViewModel.teacherVideoStatus.onEach {
            logger.log("老师视频状态-" + it?.name)
            updateVideoUi()
        }.launchIn(lifecycleScope)

        teacherVideoViewModel.teacherInfo
            .onEach {
                setTeacherInfo(it?.nickname)
            }
            .launchIn(lifecycleScope)

        teacherVideoViewModel.teacherMicLevel
            .onEach {
                videoView.setUserVolumeInTen(it)
            }
            .launchIn(lifecycleScope)
    }

    // Keeps a 4:3 aspect ratio for the given width
    fun setupVideoViewLayout(width: Int) {
        val layoutParams = videoView.view.layoutParams
        layoutParams.width = width
        // Height is width times 0.75, truncated, so a width of 641 gives 480.
        layoutParams.height = (width * 0.75f).toInt()
        // Assigning the params back makes the view lay itself out again with the new size.
        videoView.view.layoutParams = layoutParams
    }

    private fun setTeacherInfo(name: String?) {
        videoView.setUserName(name)
    }
}
