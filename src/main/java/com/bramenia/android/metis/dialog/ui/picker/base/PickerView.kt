/*
 * RecyclerView for wheel pickers, with a vertical LinearLayoutManager, a LinearSnapHelper and no
 * overscroll glow. dispatchDraw fades, shrinks, tilts and shifts each child according to how far
 * its centre is from the middle of the view, then draws it. Both effects are on by default and
 * each can be turned off with its own flag.
 */
package com.bramenia.android.metis.dialog.ui.picker.base

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.pow
import androidx.core.view.children

open class PickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var enableAlpha = false
    var enableScaleAndRotate = false
    open interface DrawListener {
        fun beforeDraw(canvas: Canvas?, tH: Int, left: Int, index: Int)
        fun afterDraw(canvas: Canvas?, tH: Int, left: Int, index: Int)
    }

    override fun dispatchDraw(canvas: Canvas) {
        for (child in children) {
            // 0 at the top edge, 1 at the middle, 2 at the bottom edge. With a height of 400 and a
            // child centred at 100, this is 0.5.
            var scale: Float = ((child.top + child.bottom) / 2f / (measuredHeight / 2f))
            if (enableAlpha) {
                // Folding values above 1 back makes alpha 1 at the middle and 0.3 at either edge.
                // A scale of 0.5 gives 0.65.
                child.alpha = 0.3f + 0.7f * (if (scale > 1f) 2 - scale else scale)
            }
            if (enableScaleAndRotate) {
                var backwards = scale > 1f
                if (backwards) {
                    scale = (2 - scale)
                }
                val childScale = 0.7f + 0.3f * scale
                // A NaN scale, from a zero centre over a zero height, ends the whole pass, so
                // later children are not drawn in that frame.
                if (childScale.isNaN()) return
                child.scaleX = childScale
                child.scaleY = childScale
                // 0 degrees at the middle and 90 at an edge. Children below the middle tilt the
                // opposite way.
                val rotationX = 90f - scale * 90f
                child.rotation
                child.rotationX = if (backwards) -rotationX else rotationX
                if (rotationX < 90f) {
                    val rx = rotationX.toInt()
                    val ratio = rx / 90f
                    // The angle is cut to an int before cubing. A 45.6 degree tilt gives 45, a
                    // ratio of 0.5 and a shift of 0.125 times the child height, toward the middle.
                    val translation = ratio.toDouble().pow(3.0).toFloat()
                    child.translationY = (if (backwards) -translation else translation) * child.height
                } else {
                    // At a full 90 degrees, the child moves one whole height: up when above the
                    // middle, down when below.
                    child.translationY = (if (backwards) child.height else -child.height).toFloat() / 1f
                }
            }
            drawChild(canvas, child, drawingTime)
            child.invalidate()
        }
    }

    /**
     * Scrolls so the row of [position] is the first visible one; subclasses pad the list with
     * leading blank rows, so that puts the item in the centre band.
     */
    open fun selectPosition(position: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        overScrollMode = OVER_SCROLL_NEVER
        // The snap helper settles each fling with the nearest child centred.
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
        enableAlpha = true
        enableScaleAndRotate = true
    }
}
