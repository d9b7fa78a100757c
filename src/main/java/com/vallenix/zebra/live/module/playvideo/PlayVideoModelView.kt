/*
 * Drives the on-screen video area from the view model's flows. init stores the container and
 * loading indicator and must run first, since both are lateinit. It then starts collectors tied to
 * lifecycleScope. The loading indicator follows showVideoLoading. Each change of play state or
 * video type either shows the container and starts playback into a render view, or hides it, stops
 * playback and clears the view.
 */
package com.vallenix.zebra.live.module.playvideo

import android.view.View
import android.view.ViewGroup
import com.vallenix.engine.sdk.api.VideoRenderConfig
import com.vallenix.engine.sdk.api.VideoRenderViewFactory
import com.vallenix.zebra.live.common.mvvm.BaseModelView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.webrtc.TextureViewRenderer

abstract class PlayVideoModelView : BaseModelView() {

    private lateinit var videoContainer: ViewGroup
    private lateinit var videoPlayLoading: View

    abstract val viewModel: PlayVideoViewModel

    fun init(videoContainer: ViewGroup, videoPlayLoading: View) {
        this.videoContainer = videoContainer
        this.videoPlayLoading = videoPlayLoading
        this.initObserver()
    }

    private fun initObserver() {
        viewModel.showVideoLoading.onEach {
            this.videoPlayLoading.visibility = if (it == true) View.VISIBLE else View.GONE
        }.launchIn(lifecycleScope)

        listOf(viewModel.isVideoPlaying, viewModel.videoType).merge().onEach {
            // merge fires on either flow, so the current value of each is read instead of the
            // emitted one, and nothing happens until both are non-null.
            val isPlaying = viewModel.isVideoPlaying.value ?: return@onEach
            viewModel.videoType.value ?: return@onEach
            videoContainer.visibility = if (isPlaying) View.VISIBLE else View.GONE
            if (isPlaying) {
                viewModel.openVideo(getVideoView())
            } else {
                viewModel.closeVideo()
                this.closeVideoCache()
            }
        }.launchIn(lifecycleScope)
    }

    private fun getVideoView(): View {
        // A single child means no renderer has been added yet, so one is created and placed at
        // index 0. Otherwise the child at index 0 is reused.
        val view = if (videoContainer.childCount == 1) {
            VideoRenderViewFactory.CreateRenderer(
                videoContainer.context,
                VideoRenderConfig.Build().createRectangleRenderer()
            ).also {
                this.videoContainer.addView(it, 0)
            }
        } else {
            this.videoContainer.getChildAt(0)
        }

        return view
    }

    private fun closeVideoCache() {
        val videoView = getVideoView()
        when (videoView) {
            is TextureViewRenderer -> {
                videoView.clearImage()
            }
        }
        // 把之前的view清空
        if (this.videoContainer.childCount > 1) {
            this.videoContainer.removeViewAt(0)
        }
    }
}
