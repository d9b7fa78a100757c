/*
 * Shows a looping animated audio icon with a close button, and can be dragged by changing its
 * translation. onInterceptTouchEvent takes the gesture away from the children once a move passes
 * the touch slop, and onTouchEvent then applies each move's raw delta to the translation. A
 * release that stayed within the slop counts as a tap and calls onWidgetClick, unless it landed on
 * the close button. Both handlers share the down and last raw positions and the isDragging flag.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.github.penfeizhou.animation.webp.WebPDrawable
import com.bramenia.android.metis.thoth.databinding.MetisThothViewFloatingAudioWidgetBinding
import kotlin.math.abs
import unnamed.VoiceIconResources

class FloatingAudioWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
            MetisThothViewFloatingAudioWidgetBinding.inflate(LayoutInflater.from(context), this,
                    true)

    /**
     * Raw screen coordinates are used because the translation moves the view itself, which would
     * shift view-local coordinates on every step.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragging = false

    var draggable = true

    init {
        binding.ivClose.setOnClickListener { onCloseClick?.invoke() }
        playAnimation()
    }

    var onCloseClick: (() -> Unit)? = null

    var onWidgetClick: (() -> Unit)? = null

    fun hide() {
        if (visibility != View.VISIBLE) return
        visibility = View.GONE
    }

    /**
     * The loop limit keeps the animation repeating, and Glide loads the drawable into the image
     * view; since init calls this, the animation starts as soon as the widget is built.
     */
    fun playAnimation() {
        val drawable = WebPDrawable.fromResource(context,
            VoiceIconResources.metis_thoth_mini_audio_bar_playing).apply {
            setLoopLimit(Int.MAX_VALUE)
        }
        Glide.with(context).load(drawable).into(binding.ivAudioAnimation)
    }

    fun show() {
        // Returns early only when the widget is already visible at full alpha.
        if (visibility == View.VISIBLE && alpha >= 1f) return
        visibility = View.VISIBLE
    }

    /**
     * A down event is recorded but not intercepted, so children such as the close button still get
     * it; a later move past the slop on either axis takes over the rest of the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!draggable) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                downRawY = ev.rawY
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(ev.rawX - downRawX) > touchSlop || abs(ev.rawY - downRawY) > touchSlop) {
                    isDragging = true
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                isDragging = false
                // Claiming the down event makes sure the rest of the stream arrives here even when
                // no child handled it.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // When not draggable, moves are consumed but ignored.
                if (!draggable) return true
                val dx = event.rawX - lastRawX
                val dy = event.rawY - lastRawY
                if (!isDragging && (abs(event.rawX - downRawX) > touchSlop || abs(event.rawY - downRawY) > touchSlop)) {
                    isDragging = true
                }
                // lastRaw is updated only while dragging, so the first applied delta includes the
                // distance covered before the slop was crossed; a 20px move with a 16px slop
                // shifts the view by the full 20px.
                if (isDragging) {
                    translationX += dx
                    translationY += dy
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                // tap
                if (abs(event.rawX - downRawX) < touchSlop && abs(event.rawY - downRawY) < touchSlop) {
                    // Check if touch is outside the close button
                    val inCloseButton = Rect().apply { binding.ivClose.getHitRect(this) }.contains(
                            event.x.toInt(), event.y.toInt()
                    )
                    if (!inCloseButton) {
                        onWidgetClick?.invoke()
                        return true // Consume event if it's a widget click
                    }
                }
                // Reset dragging flag
                isDragging = false
                // A release that was not a tap ends the drag and goes to ConstraintLayout's
                // default handling.
                return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture clears the drag state, so the next down event starts fresh.
                isDragging = false
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
