/*
 * Overlays the video with playback controls in two layouts: a vertical bottom bar that can
 * collapse to a thin seek bar, and a horizontal bottom bar that auto-hides. Taps, drags and
 * seek-bar touches call SolarVideo to play, pause, seek or change speed. Show, hide, collapse and
 * expand requests are posted through solarVideo.postEvent, and the bars only change when the
 * matching event reaches onMainEvent. Two delayed runnables drive auto-hide and auto-collapse, and
 * user input cancels or reschedules them. The gesture and seek-bar handlers set isSeeking, which
 * stops onProgress from overwriting a preview until the player reports STARTED.
 */
package com.bramenia.android.metis.video.layer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.bramenia.android.metis.video.SolarVideo
import com.bramenia.android.metis.video.databinding.ViewVideoPlayControllerBinding
import com.bramenia.android.metis.video.ui.GestureMaskView
import unnamed.animGone
import unnamed.animShow
import unnamed.CollapseEvent
import unnamed.VideoLayerEvent
import unnamed.HorizontalBarsShowEvent
import unnamed.EventDataProvider
import unnamed.HideViewEvent
import unnamed.LandscapeModeEvent
import unnamed.HorizontalBarsHideEvent
import unnamed.NotchUtils
import unnamed.ExpandEvent
import unnamed.PlayerEvent
import unnamed.PlayerEvent.COMPLETED
import unnamed.PlayerEvent.ERROR
import unnamed.PlayerEvent.IDLE
import unnamed.PlayerEvent.INIT
import unnamed.PlayerEvent.PAUSED
import unnamed.PlayerEvent.PREPARED
import unnamed.PlayerEvent.PREPARE_FAILED
import unnamed.PlayerEvent.PREPARING
import unnamed.PlayerEvent.STARTED
import unnamed.PlayerEvent.STOPPED
import unnamed.ShowViewEvent
import unnamed.TimeFormats
import unnamed.PortraitModeEvent
import unnamed.BackgroundEvent
import unnamed.VideoLayer

/**
 * The first constructor parameter is a SolarVideo with no default, so there is no (Context,
 * AttributeSet) constructor and the view can only be created in code; the lint check for that is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class VideoLayerPlayControl constructor(
    val solarVideo: SolarVideo,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoLayer {

    companion object {
        /**
         * Delay in milliseconds before the horizontal bar auto-hides; scheduleCollapse also uses
         * it for the vertical bar.
         */
        private const val HIDE_DELAY_TIME = 5000L
        /**
         * Scale of seekBarVerticalCollapsed; the other two seek bars use 0..100, so the collapsed
         * bar moves in steps ten times finer.
         */
        private const val SEEKBAR_COLLAPSED_MAX = 1000
    }

    private val viewBind =
        ViewVideoPlayControllerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Counts speed-button presses and is never wrapped; updateSpeedText reads it modulo
     * playSpeeds.size.
     */
    private var playSpeedIndex = 0
    private val playSpeeds = arrayOf("1.0", "1.25", "1.5", "2.0", "0.8")
    /**
     * When true, drags also seek in portrait; single and double taps are handled in either
     * orientation regardless.
     */
    var gestureEnableWhenVertical = false

    /**
     * Set only by LandscapeModeEvent and PortraitModeEvent, and many methods return early based on
     * it.
     */
    private var isHorizontal = false
    /**
     * Mirrors the last CollapseEvent or ExpandEvent handled, and decides which one
     * toggleExpandCollapse requests.
     */
    private var isVerticalCollapsed = false
    @Volatile
    private var isSeeking = false

    /**
     * Held as fields so removeCallbacks can find the same instances that postDelayed queued.
     */
    private val hideControlsRunnable = Runnable { hideControls() }
    private val collapseControlsRunnable = Runnable { showCollapsedControls() }

    init {
        initPlayButtons()
        initGesture()
        initSeekBars()
        initSpeedButton()
        // Shows zero position and duration until the first progress update arrives.
        updateTimeText(0, 0)

        // Starts in the portrait layout: horizontal bar hidden, vertical bar visible and a
        // collapse queued after 2 seconds.
        onMainEvent(PortraitModeEvent())
    }

    private fun initPlayButtons() {
        // Selected marks the not-playing state; onPlayerEvent clears it on STARTED and sets it
        // again on PAUSED or PREPARED.
        viewBind.imgPlayVertical.isSelected = true
        viewBind.imgPlayHorizontal.isSelected = true
        viewBind.imgPlayVertical.setOnClickListener { togglePlayback() }
        viewBind.imgPlayHorizontal.setOnClickListener { togglePlayback() }
    }

    private fun initSpeedButton() {
        updateSpeedText()
        viewBind.tvPlaySpeedHorizontal.setOnClickListener { setPlaySpeed() }
    }

    private fun initGesture() {
        viewBind.viewGesture.setOnClickListener(null)
        viewBind.viewGesture.setGestureListener(object :
            GestureMaskView.IGestureListener {
            override fun onTouchDown() {
                // Gesture control is disabled in vertical mode unless gestureEnableWhenVertical is set
                if (!gestureEnableWhenVertical && !isHorizontal) return

                // Captures the current position as the base the drag is added to, and stops the
                // horizontal bar from hiding mid-gesture.
                setDragOffset()
                cancelHide()
            }

            override fun onSingleTap() {
                // In landscape only toggleHorizontal acts and in portrait only
                // toggleExpandCollapse does, since each returns early in the other orientation.
                viewBind.viewGesture.hideWard()
                toggleHorizontal()
                toggleExpandCollapse()
            }

            // Drag inputs are run through computeSeekStep and then offset by the position
            // captured at touch-down. isSeeking is set here so that onProgress stops overwriting
            // the preview until playback reports STARTED again.
            override fun onDrag(dragX: Float, dragY: Float) {
                // Gesture control is disabled in vertical mode unless gestureEnableWhenVertical is set
                if (!gestureEnableWhenVertical && !isHorizontal) return

                val effectiveDragY = computeSeekStep(dragY)
                val dragTarget = clampPercent(computeSeekStep(dragX))
                val totalTime = solarVideo.totalTime
                // For example, with dragOffset 0.4 and a step of 0.35, dragTarget is 0.75, and
                // with totalTime 120000 targetTime is 90000; nothing is seeked until onDragEnd.
                val targetTime = (dragTarget * totalTime).toLong()
                updateTimeText(targetTime, totalTime)
                updateSeekProgress(targetTime, totalTime)
                viewBind.viewGesture.showWardInfo(effectiveDragY > 0, targetTime, totalTime)
                isSeeking = true
            }

            override fun onDragEnd(percent: Float) {
                // Gesture control is disabled in vertical mode unless gestureEnableWhenVertical is set
                if (!gestureEnableWhenVertical && !isHorizontal) return

                // Adds the same touch-down offset as onDrag and seeks with a fraction from 0 to 1;
                // isSeeking is left set here and only cleared when STARTED arrives.
                val finalPercent = clampPercent(computeSeekStep(percent))
                solarVideo.seekToPercent(finalPercent)
                resetDragOffset()
                scheduleHide()
            }

            override fun onDoubleTap() {
                togglePlayback()
            }

            // Playback position as a 0..1 fraction captured at touch-down; it is zero outside a
            // gesture.
            private var dragOffset = 0f
            private fun setDragOffset() {
                // percentage is divided by 100, so a reading of 40 gives an offset of 0.4.
                dragOffset = solarVideo.percentage / 100f
            }

            private fun computeSeekStep(percent: Float): Float {
                return GestureMaskView.computeSeekStep(percent, solarVideo.totalTime)
            }

            // Adds the touch-down offset and clamps to 0..1: with offset 0.4, a step of 0.75 gives
            // 1.15 and returns 1, and a step of -0.5 gives -0.1 and returns 0.
            private fun clampPercent(oldPercent: Float): Float {
                val newPercent = oldPercent + dragOffset
                if (newPercent > 1) {
                    return 1f
                }
                if (newPercent < 0) {
                    return 0f
                }
                return newPercent
            }

            private fun resetDragOffset() {
                dragOffset = 0f
            }
        })
    }

    private fun initSeekBars() {
        val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
            // Also runs when updateSeekProgress sets progress from code, so the time labels follow
            // both user and player changes. Progress is read on the 0..100 scale, so 25 of a
            // 200000 total shows 50000.
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                val totalTime = solarVideo.totalTime
                updateTimeText(
                    (progress / 100f * totalTime).toLong(),
                    totalTime
                )
            }

            // Stops both timers so the bars stay up while the thumb is held, and blocks onProgress
            // from moving the bar under the finger.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                cancelHide()
                cancelCollapse()
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Converts the 0..100 progress to the 0..1 fraction seekToPercent takes; a null
                // seekBar seeks to the start.
                val percent = (seekBar?.progress ?: 0) / 100f
                solarVideo.seekToPercent(percent)
                // Both timers are rearmed after the seek, so the bars hide and collapse 5 seconds
                // after release.
                scheduleHide()
                scheduleCollapse()
            }
        }
        viewBind.seekBarHorizontal.setOnSeekBarChangeListener(seekBarListener)
        viewBind.seekBarVertical.setOnSeekBarChangeListener(seekBarListener)
    }

    private fun scheduleHide() {
        // Removing first restarts the countdown, so repeated calls leave a single pending hide.
        removeCallbacks(hideControlsRunnable)
        postDelayed(hideControlsRunnable, HIDE_DELAY_TIME)
    }

    private fun cancelHide() {
        removeCallbacks(hideControlsRunnable)
    }

    private fun scheduleCollapse() {
        removeCallbacks(collapseControlsRunnable)
        postDelayed(collapseControlsRunnable, HIDE_DELAY_TIME)
    }

    private fun cancelCollapse() {
        removeCallbacks(collapseControlsRunnable)
    }

    /**
     * Maps a position onto all three seek bars. For example, 30000 of 120000 is 0.25, which gives
     * 25 on the 0..100 bars and 250 on the 0..1000 collapsed bar, each coerced into range.
     */
    fun updateSeekProgress(position: Long, duration: Long) {
        if (duration > 0) {
            val percent = (position.toFloat() / duration.toFloat())
            val progress = (percent * 100).toInt().coerceIn(0, 100)
            val collapsedProgress = (percent * SEEKBAR_COLLAPSED_MAX).toInt().coerceIn(0, SEEKBAR_COLLAPSED_MAX)
            if (progress != viewBind.seekBarVertical.progress) {
                viewBind.seekBarVertical.progress = progress
            }
            if (progress != viewBind.seekBarHorizontal.progress) {
                viewBind.seekBarHorizontal.progress = progress
            }
            if (collapsedProgress != viewBind.seekBarVerticalCollapsed.progress) {
                viewBind.seekBarVerticalCollapsed.progress = collapsedProgress
            }
        } else {
            // A zero or negative duration resets every bar to 0 instead of being divided by.
            if (viewBind.seekBarVertical.progress != 0) viewBind.seekBarVertical.progress = 0
            if (viewBind.seekBarHorizontal.progress != 0) viewBind.seekBarHorizontal.progress = 0
            if (viewBind.seekBarVerticalCollapsed.progress != 0) viewBind.seekBarVerticalCollapsed.progress = 0
        }
    }

    fun updateTimeText(position: Long, duration: Long) {
        // Both layouts get the same text, so switching orientation needs no refresh.
        viewBind.tvPlayingTimeVertical.text = TimeFormats.formatDuration(position)
        viewBind.tvPlayingTimeHorizontal.text = TimeFormats.formatDuration(position)
        viewBind.tvTotalTimeVertical.text = TimeFormats.formatDuration(duration)
        viewBind.tvTotalTimeHorizontal.text = TimeFormats.formatDuration(duration)
    }

    private fun showHorizontalControls() {
        // Does nothing in portrait, so callers such as togglePlayback and onPlayerEvent can call
        // it in either orientation.
        if (!isHorizontal) return

        cancelHide()
        solarVideo.postEvent(HorizontalBarsShowEvent())
        // Works like scheduleHide: the bar hides 5 seconds after being shown unless input cancels
        // it.
        postDelayed(hideControlsRunnable, HIDE_DELAY_TIME)
    }

    fun hideControls() {
        // Posts the hide request even in portrait; the handler only animates when the horizontal
        // bar is visible.
        cancelHide()
        solarVideo.postEvent(HorizontalBarsHideEvent())
    }

    private fun toggleHorizontal() {
        if (!isHorizontal) return

        // The bar's visibility, not a flag, decides the toggle, so it follows whatever the event
        // handlers last animated.
        if (viewBind.bottomBarHorizontal.visibility == View.VISIBLE) {
            hideControls()
        } else {
            showHorizontalControls()
        }
    }

    private fun togglePlayback() {
        // Switches on the player's current state, not the last event. PAUSED or PREPARED starts
        // playback, STARTED pauses, and STOPPED, ERROR and INIT restart. The remaining states
        // ignore the tap.
        when (solarVideo.state) {
            PAUSED, PREPARED -> {
                solarVideo.play()
                hideControls()
            }
            STARTED -> {
                solarVideo.pause()
                showHorizontalControls()
                // showHorizontalControls queues a hide, and this removes it so the bar stays up
                // while paused.
                cancelHide()
            }
            STOPPED, ERROR, INIT -> solarVideo.restart()
            IDLE, PREPARING, COMPLETED, PREPARE_FAILED -> {
                // do nothing
            }
        }
    }

    fun showCollapsedControls() {
        // Dropping any pending collapse avoids posting CollapseEvent a second time when this is
        // called directly.
        cancelCollapse()
        solarVideo.postEvent(CollapseEvent())
    }

    fun expandControls() {
        // Only applies in portrait; the expanded bar collapses again 5 seconds later unless input
        // cancels it.
        if (isHorizontal) return
        scheduleCollapse()
        solarVideo.postEvent(ExpandEvent())
    }

    private fun toggleExpandCollapse() {
        if (isHorizontal) return
        if (isVerticalCollapsed) expandControls() else showCollapsedControls()
    }

    private fun setPlaySpeed() {
        // Each press moves to the next entry: 1.0, 1.25, 1.5, 2.0, 0.8, then back to 1.0 at index
        // 5.
        playSpeedIndex++
        updateSpeedText()
        scheduleHide()
    }

    @SuppressLint("SetTextI18n")
    private fun updateSpeedText() {
        // Applies the speed to the player as well as the label, so the call from init sets
        // playback to 1.0 at construction.
        val speedStr = playSpeeds[playSpeedIndex % playSpeeds.size]
        viewBind.tvPlaySpeedHorizontal.text = "${speedStr}x"
        solarVideo.setPlaySpeed(speedStr.toFloat())
    }

    override val view: View
        get() = this

    /**
     * The bars are actually changed here; requests posted by this class take effect when their
     * events arrive.
     */
    override fun onMainEvent(mainEvent: VideoLayerEvent) {
        when (mainEvent) {
            is LandscapeModeEvent -> {
                // The flag is set before showHorizontalControls, whose guard would otherwise skip
                // the show.
                isHorizontal = true
                isVerticalCollapsed = false
                showHorizontalControls()
                viewBind.bottomBarVertical.visibility = View.GONE
                viewBind.seekBarVerticalCollapsed.visibility = View.GONE
                applyNotchStyle()
            }

            is PortraitModeEvent -> {
                isHorizontal = false
                isVerticalCollapsed = false
                hideControls()
                // A collapse is queued 2 seconds after entering portrait, sooner than the 5-second
                // scheduleCollapse delay.
                postDelayed(collapseControlsRunnable, 2_000)
                viewBind.bottomBarVertical.visibility = View.VISIBLE
                viewBind.seekBarVerticalCollapsed.visibility = View.GONE
            }

            is HorizontalBarsHideEvent -> {
                if (viewBind.bottomBarHorizontal.visibility == View.VISIBLE) {
                    viewBind.bottomBarHorizontal.animGone()
                }
            }

            is HorizontalBarsShowEvent -> {
                if (viewBind.bottomBarHorizontal.visibility != View.VISIBLE) {
                    viewBind.bottomBarHorizontal.animShow()
                }
            }

            is HideViewEvent -> {
                // INVISIBLE hides the controls but keeps their space in the layout.
                visibility = View.INVISIBLE
            }

            is ShowViewEvent -> {
                visibility = View.VISIBLE
            }

            is CollapseEvent -> {
                // This return exits onMainEvent, so a collapse arriving in landscape changes
                // nothing.
                if (isHorizontal) return
                isVerticalCollapsed = true
                if (viewBind.bottomBarVertical.visibility == View.VISIBLE) {
                    viewBind.bottomBarVertical.animGone()
                }
                // The thin collapsed bar replaces the vertical bottom bar, and ExpandEvent
                // reverses both.
                viewBind.seekBarVerticalCollapsed.visibility = View.VISIBLE
            }

            is ExpandEvent -> {
                isVerticalCollapsed = false
                if (viewBind.bottomBarVertical.visibility != View.VISIBLE) {
                    viewBind.bottomBarVertical.animShow()
                }
                viewBind.seekBarVerticalCollapsed.visibility = View.GONE
            }
        }
    }

    override fun onPlayerEvent(event: PlayerEvent, data: EventDataProvider?) {
        if (event == STARTED) {
            // A STARTED event ends any seek, so onProgress resumes updating the bars and time
            // text.
            isSeeking = false
            viewBind.viewGesture.hideWard()
        }

        // This block follows solarVideo.state, while the next one follows the event itself; the
        // gesture mask is visible only in STARTED, PAUSED and STOPPED.
        when (solarVideo.state) {
            PlayerEvent.PREPARING,
            IDLE,
            PREPARED,
            INIT,
            PREPARE_FAILED -> {
                viewBind.viewGesture.visibility = View.INVISIBLE
                viewBind.viewBottomBarEnable.visibility = View.VISIBLE
                solarVideo.postEvent(ShowViewEvent())
            }
            STARTED, PAUSED -> {
                viewBind.viewGesture.visibility = View.VISIBLE
                viewBind.viewBottomBarEnable.visibility = View.GONE
                solarVideo.postEvent(ShowViewEvent())
            }
            STOPPED -> {
                viewBind.viewGesture.visibility = View.VISIBLE
                viewBind.viewBottomBarEnable.visibility = View.GONE
            }
            ERROR -> {
                viewBind.viewGesture.visibility = View.INVISIBLE
            }
            COMPLETED -> {
                // onMainEvent answers HideViewEvent by making this layer invisible.
                solarVideo.postEvent(HideViewEvent())
            }
        }
        when (event) {
            STARTED -> {
                viewBind.imgPlayVertical.isSelected = false
                viewBind.imgPlayHorizontal.isSelected = false
            }
            PAUSED, PREPARED -> {
                viewBind.imgPlayVertical.isSelected = true
                viewBind.imgPlayHorizontal.isSelected = true
            }
            else -> {
                // do nothing
            }
        }
        //播放显示播放工具
        if (event == STARTED) {
            showHorizontalControls()
            postDelayed(collapseControlsRunnable, 2_000)
        }
        //暂停时取消自动隐藏和收起
        if (event == PAUSED) {
            cancelHide()
            cancelCollapse()
        }
    }

    override fun onProgress(position: Long, duration: Long) {
        // Skipped while seeking, so the player's position does not overwrite the position the user
        // is previewing.
        if (isSeeking) return
        updateTimeText(position, duration)
        updateSeekProgress(position, duration)
    }

    override fun onBackgroundEvent(backgroundEvent: BackgroundEvent) {}

    override fun onInterceptPlayerEvent(event: PlayerEvent, data: EventDataProvider?): Boolean {
        // Returns false for every event.
        return false
    }

    fun setFullScreenBtn(listener: OnClickListener) {
        // Only the vertical layout's fullscreen button gets the listener.
        viewBind.imgFullscreenVertical.setOnClickListener(listener)
    }

    private fun applyNotchStyle() {
        // Deferred with post, so the notch check runs after the current main-thread message rather
        // than inside the event handler. On a notched screen, the horizontal bar is then inset by
        // the notch height on both sides.
        post {
            if (NotchUtils.hasNotch(this)) {
                val notchHeight = NotchUtils.notchHeight(this)
                viewBind.bottomBarHorizontal.setPadding(notchHeight, 0, notchHeight, 0)
            }
        }
    }
}
