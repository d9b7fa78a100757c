/*
 * Draws the player's title-bar layer, which has a portrait header, a landscape header, a back
 * button on each and a title. The player drives it through two kinds of callback. Layer events
 * animate either header in or out, or hide or show the whole layer. The PREPARING player event
 * reads the title from solarVideo's replay data. The verticalVisible flag is set by the vertical
 * hidden and shown markers, and it blocks the portrait header's animated show and hide while the
 * portrait bar is disabled.
 */
package com.bramenia.android.metis.video.layer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bramenia.android.metis.video.SolarVideo
import com.bramenia.android.metis.video.databinding.ViewVideoLayerTitleBarBinding
import unnamed.ActivityUtils
import unnamed.BackgroundEvent
import unnamed.VideoLayerEvent
import unnamed.HorizontalBarsShowEvent
import unnamed.EventDataProvider
import unnamed.FullScreenMp4ReplayData
import unnamed.HorizontalBarsHideEvent
import unnamed.InvisibleMarker
import unnamed.VerticalBarHideEvent
import unnamed.PlayerEvent
import unnamed.VerticalBarShowEvent
import unnamed.VerticalHiddenMarker
import unnamed.VerticalShownMarker
import unnamed.VideoLayer
import unnamed.VisibleMarker
import unnamed.WindowHelper
import unnamed.animGone
import unnamed.animShow
import unnamed.hasInset
import unnamed.sideInset

/**
 * Suppressed because the constructor needs a SolarVideo first, so this view cannot be inflated
 * from XML through the standard view constructors.
 */
@SuppressLint("ViewConstructor")
internal class VideoLayerTitleBar @JvmOverloads constructor(
    private val solarVideo: SolarVideo,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), VideoLayer {

    /**
     * With attachToParent true, the inflated headers and title become direct children of this
     * FrameLayout.
     */
    private val viewBinding = ViewVideoLayerTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    //竖屏标题栏是否可用
    private var verticalVisible = true

    /**
     * Cached at PREPARING; while null, updateTitle leaves the title empty.
     */
    private var videoInfo: FullScreenMp4ReplayData? = null

    init {
        WindowHelper.fitStatusBar(this, false)
        // The listener is routed through ViewClickProxyLegacy, which wraps it in
        // ClickListenerWrapper; if the context is not an Activity, the click does nothing.
        ViewClickProxyLegacy.setClickListener(viewBinding.backVertical) {
            (context as? Activity)?.apply {
                onBackPressed()
            }
        }
        ViewClickProxyLegacy.setClickListener(viewBinding.backHorizon) {
            (context as? Activity)?.apply {
                onBackPressed()
            }
        }
    }

    override fun onMainEvent(mainEvent: VideoLayerEvent) {
        when(mainEvent) {
            is VerticalHiddenMarker -> {
                // Hiding the portrait bar also reapplies the side inset to the landscape header.
                verticalVisible = false
                viewBinding.headBarVertical.visibility = INVISIBLE
                updateHorizonPadding()
            }
            is VerticalShownMarker -> {
                verticalVisible = true
                viewBinding.headBarVertical.visibility = VISIBLE
            }
            is VerticalBarShowEvent -> {
                // The visibility check keeps an already visible header from replaying its show
                // animation, and a disabled portrait bar ignores show events.
                if (verticalVisible && viewBinding.headBarVertical.visibility != VISIBLE) {
                    viewBinding.headBarVertical.animShow()
                }
            }
            is HorizontalBarsShowEvent -> {
                if (viewBinding.headBarHorizon.visibility != VISIBLE) {
                    viewBinding.headBarHorizon.animShow()
                }
            }
            is VerticalBarHideEvent -> {
                // The same flag stops hide events from acting on a portrait bar that the markers
                // have already disabled.
                if (verticalVisible && viewBinding.headBarVertical.visibility == VISIBLE) {
                    viewBinding.headBarVertical.animGone()
                }
            }
            is HorizontalBarsHideEvent -> {
                if (viewBinding.headBarHorizon.visibility == VISIBLE) {
                    viewBinding.headBarHorizon.animGone()
                }
            }
            is InvisibleMarker -> {
                // This hides the whole layer and keeps its layout space, without changing each
                // header's own visibility.
                visibility = INVISIBLE
            }
            is VisibleMarker -> {
                visibility = VISIBLE
            }
            else -> {
            }
        }
    }

    override fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?) {
        when(event) {
            // The title is re-read on every PREPARING, so each new video shows its own title.
            PlayerEvent.PREPARING -> {
                videoInfo = solarVideo.replayData?.fullScreenReplay
                updateTitle()
            }
            else -> {
            }
        }
    }

    /**
     * Only the left and right padding take the inset; top and bottom stay as they are, and nothing
     * changes when there is no inset.
     */
    private fun updateHorizonPadding() {
        if (this.hasInset()) {
            this.sideInset().let { inset ->
                viewBinding.headBarHorizon.setPadding(inset, viewBinding.headBarHorizon.paddingTop, inset, viewBinding.headBarHorizon.paddingBottom)
            }
        }
    }

    override fun onProgress(position: Long, duration: Long) {
    }

    override fun onBackgroundEvent(backgroundEvent: BackgroundEvent) {

    }

    /**
     * Returns false, so this layer never consumes a player event.
     */
    override fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
        return false
    }

    /**
     * The layer's view is the title bar itself.
     */
    override val view: View get() {
        return this
    }

    private fun updateTitle() {
        viewBinding.title.text = videoInfo?.title
    }
}
