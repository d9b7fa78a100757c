/*
 * Wraps the three views of a replay bar and gives a replay screen the operations it needs on them:
 * setting the click and drag listeners, switching the play icon and moving the position display.
 * updateProgress moves both the strip and the time texts, while dragProgress moves only the texts,
 * so the caller uses dragProgress during a drag and updateProgress otherwise.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.ui.IReplayCallback
import com.vallenix.zebra.live.ui.ProgressStrip

/**
 * The replay bottom bar's controls: the play/pause button, the progress strip and the time
 * texts (position and total, through [LiveTimeCounter]).
 */
class ReplayControlBar(
    private val playView: ImageView,
    private val progressStrip: ProgressStrip,
    private val timeCounter: LiveTimeCounter
) {

    fun setPlayClickListener(onClick: () -> Unit) {
        // Replaces any earlier click listener on the view; the lambda is called without the
        // clicked View.
        playView.setOnClickListener { onClick() }
    }

    /** The strip's drag and seek go to [callback]. */
    fun setListener(callback: IReplayCallback?) {
        progressStrip.replayCallback = callback
    }

    /** [showPlay] true shows the play icon (the replay is paused), false the pause icon. */
    fun setPlaying(showPlay: Boolean) {
        // Both icons are selectors, so their pressed looks come from the drawables, not from this
        // code.
        playView.setImageResource(
            if (showPlay) R.drawable.video_click_play_selector else R.drawable.video_click_pause_selector
        )
    }

    /** The strip and both times follow the player's position. */
    fun updateProgress(position: Long, duration: Long) {
        // Position and duration go unchanged to both views, so both must be in the same unit.
        progressStrip.setTime(position, duration)
        timeCounter.updateTime(position, duration)
    }

    /** While the user drags the strip, only the times follow; the strip is under the finger. */
    fun dragProgress(position: Long, duration: Long) {
        timeCounter.updateTime(position, duration)
    }
}
