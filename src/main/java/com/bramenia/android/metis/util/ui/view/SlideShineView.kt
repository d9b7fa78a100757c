/*
 * Draws a moving shine band over a rounded image. The initializer builds a horizontal gradient
 * shader 600 px wide, setPhase shifts it across the view, and onDraw paints it over the whole
 * canvas. Nothing moves on its own; a caller drives it through setPhase.
 */
package com.bramenia.android.metis.util.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

/**
 * 闪光图片
 *
 */
class SlideShineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null) : RoundCornerImageView(context, attrs) {

    private var shader: LinearGradient? = null
    private var matrix: Matrix? = null
    private var paint: Paint? = null
    private var phase: Float = 0.0f

    fun setPhase(phase: Float) {
        this.phase = phase
        // Phase 0 leaves the band just left of the view and phase 1 moves it just past the right
        // edge. Example: width 400 and phase 0.5 shift it by 500, centering the band at x 200.
        // Before layout the width is 0.
        val translateXVal = ((getWidth() + SHINE_WIDTH) * phase).toInt()
        matrix!!.setTranslate(translateXVal.toFloat(), 0f)
        shader!!.setLocalMatrix(matrix)
        invalidate()
    }

    init {
        val colors = intArrayOf(0x00000000, 0x08000000, 0x00000000)
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)
        // Before translation the band spans x from -600 to 0, and CLAMP extends the edge colors
        // beyond it.
        shader = LinearGradient(-SHINE_WIDTH.toFloat(), 0f, 0f, 0f, colors, positions, Shader.TileMode.CLAMP)
        paint = Paint()
        paint!!.shader = shader
        matrix = Matrix()
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn after super.onDraw, so the band is painted over the image content.
        super.onDraw(canvas)
        canvas.drawPaint(paint!!)
    }

    companion object {

        private const val SHINE_WIDTH = 600
    }
}
