/*
 * Lets the first child be dragged and pinch-scaled inside this FrameLayout, held within the
 * layout's bounds, but only while enableDragAndScale is true; otherwise touch and layout fall
 * through to FrameLayout. Single-pointer events go to a ViewDragHelper whose callback limits
 * positions with clampLeft and clampTop. Multi-pointer events go to a ScaleGestureDetector, which
 * resizes the child through its layout params relative to a base size. That base size comes from
 * setUpInitSize or else from the child's own size, captured lazily the first time a pinch reads
 * it.
 */
package com.bramenia.android.metis.thoth.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

class DragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Resolved once on first access, so the child must already be added by then, and a child added
     * later in its place is not seen.
     */
    private val directChild: Lazy<View> = lazy {
        getChildAt(0)
    }

    private var initWidth: Int = 0

    private var initHeight: Int = 0

    /**
     * Must run before the first pinch, because the lazy delegates below read these fields only
     * once.
     */
    fun setUpInitSize(initWidth: Int, initHeight: Int) {
        this.initWidth = initWidth
        this.initHeight = initHeight

    }

    /**
     * Zero or negative means not set and falls back to the child's current width; setUpInitSize(0,
     * 400) with a 300px-wide child gives a 300x400 base.
     */
    private val initWidthDelegate: Lazy<Int> = lazy {
        initWidth.takeIf { it > 0 } ?: directChild.value.width
    }

    private val initHeightDelegate: Lazy<Int> = lazy {
        initHeight.takeIf { it > 0 } ?: directChild.value.height
    }

    private val directChildView
        get() = directChild.value

    private val initW
        get() = initWidthDelegate.value

    private val initH
        get() = initHeightDelegate.value

    /**
     * Clamping runs on every drag step, so a smaller child stays inside the layout and a larger
     * child never shows empty space at an edge.
     */
    private val dragCallback = object : ViewDragHelper.Callback() {
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return clampLeft(child.width, left)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return clampTop(child.height, top)
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return directChildView == child
        }

        // A positive range on each axis lets the helper start a drag on both axes; movement is
        // limited by the clamp methods, not by this value.
        override fun getViewHorizontalDragRange(child: View): Int {
            return 1
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return 1
        }
    }

    private val dragHelper = ViewDragHelper.create(this, 1f, dragCallback)

    /**
     * Together with lastTouchTime, lets onTouchEvent drop single-pointer events that arrive within
     * 200 ms after a multi-pointer event.
     */
    private var isMultiTouch = false

    private var lastTouchTime = 0L

    var enableDragAndScale = false

    /**
     * Asked when a pinch ends at the lower overshoot size; returning true keeps the child shrunk
     * instead of snapping it back to scale 1.
     */
    var onScaleToMinEdge: () -> Boolean = DefaultScaleEdgeProvider

    private val scaleDetector =
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // A live pinch may overshoot by scaleEpsilon, so the factor ranges from 0.8 to 5.2,
            // and onScaleEnd pulls it back into 1..5.
            private val minScale = 1f
            private val maxScale = 5f
            private val scaleEpsilon = 0.2f

            // The current factor is the child's width over the base width: base 400 and width 600
            // give 1.5, and a detector factor of 1.2 gives newFactor 1.8.
            private fun scale(factor: Float, focusX: Float, focusY: Float): Boolean {
                val oldFactor = directChild.value.width.toFloat() / initW

                val newFactor =
                    min(max(oldFactor * factor, minScale - scaleEpsilon), maxScale + scaleEpsilon)

                Log.d("dragLayout", "factor: $factor, oldFactor: $oldFactor, newFactor: $newFactor")

                // Happens once the factor is pinned at 0.8 or 5.2 and the pinch pushes further
                // out; returning false leaves the detector's baseline where it was.
                if (newFactor == oldFactor) {
                    return false
                }

                // Maps the child's top-left corner through a scale about the focus point, so the
                // content stays anchored under the fingers.
                val matrix = Matrix(directChildView.matrix)

                val dragLayout = this@DragLayout

                matrix.postScale(factor, factor, focusX, focusY)

                val src = floatArrayOf(
                    dragLayout.directChildView.left.toFloat(),
                    dragLayout.directChildView.top.toFloat()
                )

                val dst = floatArrayOf(0f, 0f)

                matrix.mapPoints(dst, src)

                // Moving left and top directly shifts the child at once; the layout pass caused by
                // the new params then clamps it again.
                dragLayout.directChildView.left = dst[0].toInt()

                dragLayout.directChildView.top = dst[1].toInt()

                // The size is derived from the base times newFactor rather than from the current
                // size, so rounding doesn't build up: base 400 at 1.8 gives 720.
                dragLayout.directChildView.layoutParams.let { params ->

                    params.width = (dragLayout.initW * newFactor).toInt()

                    params.height = (dragLayout.initH * newFactor).toInt()

                    dragLayout.directChildView.layoutParams = params
                }

                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val focusX = detector.focusX
                val focusY = detector.focusY
                return scale(detector.scaleFactor, focusX, focusY)
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                super.onScaleEnd(detector)
                val oldFactor = directChild.value.width.toFloat() / initW

                // The width only equals the truncated lower-bound size when the pinch ended clamped
                // at the lower overshoot bound; a true result from onScaleToMinEdge keeps the child
                // at that size instead of snapping back.
                if (directChild.value.width == (initW * (minScale - scaleEpsilon)).toInt() &&
                    onScaleToMinEdge()) {
                    return
                }

                // Ending at 5.2 gives newFactor 5 and a correcting factor of about 0.96 around the
                // last focus; a factor already inside 1..5 leaves the size unchanged.
                val newFactor = min(max(oldFactor, minScale), maxScale)
                scale(newFactor / oldFactor, detector.focusX, detector.focusY)
            }
        })

    /**
     * Interception follows the helper, which claims the stream once a drag on the child passes its
     * slop.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableDragAndScale) return super.onInterceptTouchEvent(ev)
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    /**
     * In drag mode the child keeps its current left and top, clamped for its measured size,
     * instead of being placed by gravity.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!enableDragAndScale) {
            super.onLayout(changed, left, top, right, bottom)
            Log.d("dragLayout",
                "onLayoutFirst: ${directChildView.measuredWidth}, ${directChildView.measuredHeight}")
            return
        }
        val width = directChildView.measuredWidth
        val height = directChildView.measuredHeight

        directChildView.let { child ->
            val xLeft = clampLeft(width, child.left)
            val xTop = clampTop(height, child.top)
            child.layout(xLeft, xTop, xLeft + width, xTop + height)
            Log.d("dragLayout", "onLayout: $xLeft, $xTop, $width, $height")
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableDragAndScale) return super.onTouchEvent(event)
        // The time since the previous event, used to spot stray single-pointer events that follow
        // a pinch.
        val duration = System.currentTimeMillis() - lastTouchTime

        lastTouchTime = System.currentTimeMillis()

        // Events with two or more pointers go only to the scale detector, so the child is not
        // dragged during a pinch.
        return if (event.pointerCount > 1) {
            isMultiTouch = true
            scaleDetector.onTouchEvent(event)
        } else {
            if (isMultiTouch && duration < 200) {
                // 防止多指操作时，残余的一个点破坏状态
                return true
            }

            isMultiTouch = false
            // Any exception from the helper is swallowed, and the event is reported as not
            // consumed.
            return try {
                dragHelper.processTouchEvent(event)
                true
            } catch (ignore: Throwable) {
                false
            }
        }
    }

    /**
     * The target is clamped for the child's current size, then reached over 200 ms with
     * ease-in-out.
     */
    fun scrollChildTo(x: Int, y: Int) {
        Log.d("dragLayout", "scrollChildTo: $x, $y")
        val xLeft = directChildView.width.let { clampLeft(it, x) }
        val yTop = directChildView.height.let { clampTop(it, y) }

        Log.d("dragLayout", "scrollChildToTarget: $xLeft, $yTop")

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                animateChildTo(xLeft, yTop, it)
            }

            interpolator = AccelerateDecelerateInterpolator()

            duration = 200

            start()
        }
    }

    /**
     * Each frame moves from the child's current position rather than the start, covering that
     * fraction of the remaining distance; from 0 toward 100, frames at 0.5 and then 0.6 land at 50
     * and then 80, and the final frame at 1 lands exactly on the target.
     */
    private fun animateChildTo(xLeft: Int, yTop: Int, it: ValueAnimator) {
        val percent = it.animatedValue as Float
        val child = directChildView
        val left = child.left + (xLeft - child.left) * percent
        val top = child.top + (yTop - directChildView.top) * percent
        child.layout(
            left.toInt(),
            top.toInt(),
            left.toInt() + child.width,
            top.toInt() + child.height
        )
    }

    fun scrollChildBy(dx: Int, dy: Int) {
        scrollChildTo(directChildView.left + dx, directChildView.top + dy)
    }

    /**
     * Turns an offset from the child's left edge into this layout's coordinates; a left of -200
     * with offset 50 gives -150.
     */
    fun offsetXToChild(offset: Int): Int {
        return directChildView.left + offset
    }

    fun offsetYToChild(offset: Int): Int {
        return directChildView.top + offset
    }

    /**
     * A narrower child keeps left in [0, width - childWidth], while a wider or equal one keeps
     * left in [width - childWidth, 0]; with width 1000 and a child of 1500, left 100 becomes 0 and
     * -700 becomes -500.
     */
    private fun clampLeft(childWidth: Int, left: Int): Int {
        return if (childWidth < width) {
            min(max(0, left), width - childWidth)
        } else {
            min(max(width - childWidth, left), 0)
        }
    }

    /**
     * Same rule on the vertical axis.
     */
    private fun clampTop(childHeight: Int, top: Int): Int {
        return if (childHeight < height) {
            min(max(0, top), height - childHeight)
        } else {
            min(max(height - childHeight, top), 0)
        }
    }

    private object DefaultScaleEdgeProvider : () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
