/*
 * Implements VideoTileView for the tile. Callers render into videoView and secondVideoView and
 * drive the cover through showCover, hideTip and hideCover, while stateFlow reports Closed,
 * Opening or Opened to observers. Only those three methods and release change the state; the
 * custom cover tip and the user-info bar change only views.
 */
package com.vallenix.zebra.live.ui.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.vallenix.zebra.live.databinding.ConanliveLayoutVideoViewBinding
import org.webrtc.TextureViewRenderer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.PanelState
import unnamed.VideoTileView

/**
 * The room's video tile (conanlive_layout_video_view): two renderers in the video container (the
 * own stream and a second one), a cover while no video plays, a loading mark while a stream opens,
 * an optional custom cover tip, and the user's name and voice level.
 */
class VideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), VideoTileView {

    private val binding = ConanliveLayoutVideoViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created together with the view rather than inflated, and added to the container in init.
     */
    override val videoView: TextureViewRenderer = TextureViewRenderer(context)

    override val secondVideoView: TextureViewRenderer = TextureViewRenderer(context)

    /**
     * Starts as Closed, matching the cover that init shows.
     */
    private val panelState = MutableStateFlow(PanelState.Closed)

    override val stateFlow: StateFlow<PanelState>
        get() = panelState

    override val view: View
        get() = this

    override var radius: Float
        get() = binding.root.radius
        set(value) {
            binding.root.radius = value
        }

    init {
        val match = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Both renderers fill the container; the second is added last, so the FrameLayout draws it
        // above the first.
        binding.videoContainer.addView(videoView, match)
        binding.videoContainer.addView(secondVideoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // The tile starts with no tip and with the plain cover showing.
        hideCustomCameraCover()
        showCover()
    }

    override fun setUserVolumeInTen(volume: Int?) {
        binding.videoUserVoiceLevel.setVolume(volume)
    }

    /** No video: the cover is over the tile. */
    override fun showCover() {
        binding.videoProgressbarLayout.isVisible = false
        binding.videoCoverContainer.isVisible = true
        panelState.value = PanelState.Closed
    }

    /** The video plays: cover and loading mark go away. */
    override fun hideCover() {
        binding.videoProgressbarLayout.isVisible = false
        binding.videoCoverContainer.isVisible = false
        panelState.value = PanelState.Opened
    }

    override fun showCustomCameraCover(tip: String?, @DrawableRes tipImg: Int?) {
        binding.videoCoverContainer.isVisible = true
        // A null tip still shows an empty text line, because the text view is made visible either
        // way.
        binding.tvCoverTip.text = tip ?: ""
        binding.tvCoverTip.isVisible = true
        if (tipImg != null) {
            binding.ivCoverTip.setImageResource(tipImg)
        }
        binding.ivCoverTip.isVisible = tipImg != null
    }

    override fun hideCustomCameraCover() {
        binding.tvCoverTip.isVisible = false
        binding.ivCoverTip.isVisible = false
    }

    /** The user-info bar (name and voice level) shows only while hasVideo is set. */
    override fun setCoverShown(hasVideo: Boolean) {
        // Toggles only the name and voice-level bar; the cover is left as it is.
        binding.videoUserinfoContainer.isVisible = hasVideo
    }

    /** A stream is opening: the cover tip gives way to the loading mark. */
    override fun hideTip() {
        hideCustomCameraCover()
        binding.videoProgressbarLayout.isVisible = true
        panelState.value = PanelState.Opening
    }

    /** The streams stop: both renderers let their surfaces go and the cover comes back. */
    override fun release() {
        // Surfaces are released before the cover returns, and showing the cover also moves the
        // state back to Closed.
        videoView.release()
        secondVideoView.release()
        showCover()
    }

    override fun refresh() {
        // Only requests a layout pass; the streams are not touched.
        videoView.requestLayout()
        secondVideoView.requestLayout()
    }

    /**
     * The container handed out is the root binding view, not this FrameLayout.
     */
    override fun getContainer(): ViewGroup = binding.root

    override fun layerContainer(): ViewGroup = binding.videoLayerContainer

    override fun setUserName(name: String?) {
        binding.videoUserName.text = name ?: ""
    }
}
