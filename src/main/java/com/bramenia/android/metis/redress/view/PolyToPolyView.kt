/*
 * Draws a bitmap warped by a perspective matrix from a four-point quad toward its centered
 * fit-inside rectangle as phase goes from 0 to 1. setParams must supply the bitmap, source size
 * and corners before the first draw. That draw reads the measured size into viewRect, computes
 * targetPoints and maps the source corners into view space with mapPoints. Each later draw pulls
 * currentPoints toward targetPoints by phase and rebuilds the matrix from the two quads.
 */
package com.bramenia.android.metis.redress.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.min
import unnamed.Pair2

class PolyToPolyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    companion object {

        /**
         * oriPoints 原图片四个点
         * oriRect 原图片size
         * targetRect 目标size
         */
        fun mapPoints(oriPoints: IntArray, oriRect: Rect, targetRect: Rect): FloatArray {
            // Fit-inside scale is the smaller axis ratio, so the whole original fits; an original
            // of 200x100 into 400x400 gives min(2, 4) = 2.
            val scale = min(
                targetRect.width().toFloat() / oriRect.width(),
                targetRect.height().toFloat() / oriRect.height()
            )

            // Scaled size is truncated to whole pixels; 200x100 at scale 2 becomes 400x200.
            val scaledRect = Rect(
                0,
                0,
                (oriRect.width() * scale).toInt(),
                (oriRect.height() * scale).toInt()
            )

            // 居中模式
            val offset = Pair2(
                (targetRect.width() - scaledRect.width()) / 2,
                (targetRect.height() - scaledRect.height()) / 2
            )

            // Each x gets the horizontal centering offset and each y the vertical one; in the
            // example the offset is (0, 100), so point (10, 20) maps to (20, 140). oriPoints needs
            // at least eight values.
            return floatArrayOf(
                offset.first + oriPoints[0] * scale,
                offset.second + oriPoints[1] * scale,
                offset.first + oriPoints[2] * scale,
                offset.second + oriPoints[3] * scale,
                offset.first + oriPoints[4] * scale,
                offset.second + oriPoints[5] * scale,
                offset.first + oriPoints[6] * scale,
                offset.second + oriPoints[7] * scale
            )
        }
    }


    var bitmap: Bitmap? = null
    var srcRect: Rect? = null
    /**
     * Four x,y corners in srcRect pixel coordinates; draw force-unwraps this and srcRect on first
     * layout.
     */
    var points: IntArray? = null;
    /**
     * A width of 0 marks that first-draw setup has not run yet.
     */
    var viewRect: Rect = Rect()
    /**
     * Destination quad for the matrix, moved in place toward targetPoints on every draw.
     */
    var currentPoints = FloatArray(8)
    /**
     * Corners of the fitted bitmap rectangle, ordered top-left, top-right, bottom-right,
     * bottom-left.
     */
    var targetPoints = FloatArray(8)

    private val matrix: Matrix = Matrix()
    val paint = Paint();

    // 相位
    var phase = 0f
        set(value) {
            field = value
            // Invalidating makes a plain assignment enough to drive the animation.
            invalidate()
        }
    var offset = Pair2(0, 0)

    init {
        paint.isAntiAlias = true//设置是否使用抗锯齿功能
        paint.color = 0x33D1F3
        paint.style = Paint.Style.FILL
        paint.strokeWidth = 1f  //设置画笔粗细
    }

    /**
     * This is 1 without a bitmap and 0 while viewRect is still empty.
     */
    private fun getScaleRadio(): Float {
        return bitmap?.run {
            min(viewRect.width().toFloat() / width, viewRect.height().toFloat() / height)
        } ?: 1f
    }

    fun updateTargetPoints() {
        bitmap?.let { bitmap ->
            val width = (bitmap.width * getScaleRadio()).toInt()
            val height = (bitmap.height * getScaleRadio()).toInt()

            // Integer halves drop an odd leftover pixel; a view 400 wide and a bitmap 399 wide
            // give an offset of 0.
            offset = Pair2(
                (viewRect.width() - width) / 2,
                (viewRect.height() - height) / 2
            )

            val bitmapRect = Rect(
                offset.first,//左边位置
                offset.second,//顶部位置
                offset.first + width,
                offset.second + height
            )
            // setPolyToPoly pairs these with currentPoints index by index, so points must follow
            // the same corner order.
            targetPoints[0] = bitmapRect.left.toFloat()
            targetPoints[1] = bitmapRect.top.toFloat()
            targetPoints[2] = bitmapRect.right.toFloat()
            targetPoints[3] = bitmapRect.top.toFloat()
            targetPoints[4] = bitmapRect.right.toFloat()
            targetPoints[5] = bitmapRect.bottom.toFloat()
            targetPoints[6] = bitmapRect.left.toFloat()
            targetPoints[7] = bitmapRect.bottom.toFloat()
        }
    }

    fun interpolatePoints(ratio: Float) {
        for (i in 0 until currentPoints.size) {
            // Values compound across calls; 20 toward 100 with ratio 0.5 gives 60, then 80 on the
            // next draw.
            currentPoints[i] = currentPoints[i] + (targetPoints[i] - currentPoints[i]) * (ratio)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // viewRect is filled before updateTargetPoints because getScaleRadio reads it; if the view
        // still measures 0 wide, this block runs again next draw.
        if (viewRect.width() == 0) {
            viewRect.right = measuredWidth
            viewRect.bottom = measuredHeight

            updateTargetPoints()

            currentPoints = mapPoints(points!!, srcRect!!, viewRect)
        }

        matrix.reset()
        // This goes from 142 at phase 0 down to 0 at phase 1.
        paint.alpha = ((1 - phase) * 142.8f).toInt()

        interpolatePoints(phase)
        // Once currentPoints equals targetPoints this mapping is the identity.
        matrix.setPolyToPoly(targetPoints, 0, currentPoints, 0, 4)
        bitmap?.run {
            // Because these are pre-concatenated, pixels are scaled, then moved into the fitted
            // rectangle, then warped.
            matrix.preTranslate(offset.first.toFloat(), offset.second.toFloat())
            matrix.preScale(getScaleRadio(), getScaleRadio())
            canvas.drawBitmap(this, matrix, null)
        }
    }

    /**
     * srcBitmap is read only for its size; since viewRect is not reset here, later calls do not
     * recompute the quads.
     */
    fun setParams(bitmap: Bitmap, srcBitmap: Bitmap, points: IntArray) {
        this.bitmap = bitmap
        this.srcRect = Rect(0, 0, srcBitmap.width, srcBitmap.height);
        this.points = points;
    }

}
