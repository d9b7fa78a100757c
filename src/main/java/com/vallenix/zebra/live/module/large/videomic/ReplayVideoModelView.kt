/*
 * Shows the user on the video mic during replay in a rounded tile, and starts or stops receiving
 * that user's stream. Flows from the shared replay view models drive two paths: one decides when
 * to restart the stream, the other sets the tile's height, name, cover and volume. init must run
 * first, because it builds the layer that every collector uses. setupVideoViewLayout stores the
 * height that the on-mic animation expands to.
 */
package com.vallenix.zebra.live.module.large.videomic

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.module.large.audiomic.ReplayMicViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import unnamed.DimenUtils
import unnamed.RoundCornerVideoView
import unnamed.SessionState
import unnamed.VideoTileView
import unnamed.ConnectVideoLayer
import unnamed.addEndListener
import unnamed.cancelAndClearListeners

class ReplayVideoModelView : BaseModelView() {
    /**
     * Both view models are scoped to the activity, so other views on the same activity share these
     * instances.
     */
    private val videoViewViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayVideoViewModel::class.java)
    }

    private val micViewModel by lazy {
        ViewModelProvider(fragmentActivity).get(ReplayMicViewModel::class.java)
    }

    private lateinit var videoView: ConnectVideoLayer

    /**
     * Stays 0 until setupVideoViewLayout runs, so an on-mic animation before that ends at height
     * 0.
     */
    private var videoViewHeight = 0

    private var videoMicAnimation: Animator? = null


    fun init(videoView: VideoTileView) {
        // The layer is assigned before the flows are subscribed because their collectors read it.
        this.videoView = ConnectVideoLayer(RoundCornerVideoView(videoView)).apply {
            radius = DimenUtils.dpToPx(8f, fragmentActivity).toFloat()
            setCoverShown(true)
            setConnectLayerVisible(false)
        }

        initVideoCommand()
        initVideoUi()
    }

    fun setupVideoViewLayout(width: Int) {
        videoView.view.layoutParams.apply {
            this.width = width
            // Keeps a 4:3 aspect; a width of 400 gives a height of 300, which is also saved as the
            // expand target.
            this.height = (width * 0.75f).toInt().also { videoViewHeight = it }
            videoView.view.layoutParams = this
        }
    }

    /**
     * 在学生上下麦、学生Hd变化或连接状态变化时执行。
     */
    private fun doVideoCommand(forceStart: Boolean = false) {
        val newUser = videoViewViewModel.onVideoMicUser.value
        val newIsStudentHD = videoViewViewModel.isStudentHD.value

        // A change in camera availability for the same user id counts as a new user and restarts
        // receiving; two nulls compare equal.
        val sameUser = lastOnMicUser?.userId == newUser?.userId
                && lastOnMicUser?.isCameraAvailable == newUser?.isCameraAvailable

        val sameHdState = lastIsStudentHd == newIsStudentHD

        // 学生Hd时或状态未变时不重新拉流，除非强制
        if (newIsStudentHD && !forceStart) {
            return
        }
        if (sameHdState && sameUser && !forceStart) {
            return
        }
        // The previous user's stream is stopped first; when no one is on the mic, this stop is the
        // only action.
        videoViewViewModel.videoStopReceive(lastOnMicUser?.userId)
        newUser?.apply { videoViewViewModel.videoStartReceive(this, videoView.secondVideoView) }
    }

    private fun doVideoMicAnimation(isOnMic: Boolean) {
        val view = videoView.view
        // Cancelling first stops two animators from fighting over the height; the new one starts
        // from the current height, so a reversal midway continues smoothly.
        videoMicAnimation?.cancelAndClearListeners()
        // The view is made visible first, so an expand from GONE can be seen.
        view.visibility = View.VISIBLE
        val animator = ValueAnimator.ofInt(view.height, if (isOnMic) videoViewHeight else 0).apply {
            duration = 200
            interpolator = LinearInterpolator()
        }
        animator.addUpdateListener {
            val lp = view.layoutParams
            lp.height = it.animatedValue as Int
            view.layoutParams = lp
        }
        animator.addEndListener {
            // The view collapses to 0 before it is hidden.
            if (!isOnMic) {
                view.visibility = View.GONE
            }
        }
        animator.start()
        videoMicAnimation = animator
    }

    private fun initVideoCommand() {
        // Either emission rereads both current values, so the emitted item itself is unused.
        listOf(videoViewViewModel.onVideoMicUser, videoViewViewModel.isStudentHD).merge().onEach {
            logger.extra("onVideoMicUser", videoViewViewModel.onVideoMicUser.value?.userId)
                .extra("isStudentHD", videoViewViewModel.isStudentHD.value)
                .log("视频上麦或学生Hd变化")

            doVideoCommand()
        }.launchIn(lifecycleScope)

        // A lost connection (false) forces a restart, even in HD or with unchanged state.
        videoViewViewModel.onConnected.onEach {
            if (!it) {
                doVideoCommand(true)
            }
        }.launchIn(lifecycleScope)
    }

    private fun initVideoUi() {
        listOf(
            videoViewViewModel.onVideoMicUser, videoViewViewModel.isStudentHD,
            videoViewViewModel.secondVideoState
        ).merge().onEach {
            val videoMicUser = videoViewViewModel.onVideoMicUser.value
            val isStudentHD = videoViewViewModel.isStudentHD.value

            // Runs on every emission, including session-state changes, restarting the animation
            // toward the same target.
            doVideoMicAnimation(videoMicUser != null)

            videoView.setUserName(videoMicUser?.nickname)

            // HD takes precedence, so cover and session handling are skipped.
            if (isStudentHD) {
                videoView.refresh()
            } else if (videoMicUser != null) {
                videoView.showCover()

                when (videoViewViewModel.secondVideoState.value) {
                    SessionState.Closed -> videoView.release()
                    SessionState.Opening -> videoView.hideTip()
                    SessionState.Opened -> videoView.hideCover()
                    else -> {
                    }
                }
            }
        }.launchIn(lifecycleScope)

        micViewModel.onMicUserMicLevel.onEach {
            // Volume levels are keyed by user id; a missing key passes null.
            videoViewViewModel.onVideoMicUser.value?.apply { videoView.setUserVolumeInTen(it[userId]) }
        }.launchIn(lifecycleScope)
    }

    /**
     * Read fresh from the view model on each access.
     */
    private val lastOnMicUser: UserEntry?
        get() = videoViewViewModel.lastOnVideoMicUser

    private val lastIsStudentHd: Boolean
        get() = videoViewViewModel.lastIsStudentHD
}
