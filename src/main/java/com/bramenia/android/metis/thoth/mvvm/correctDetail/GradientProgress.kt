/*
 * Draws a progress bar in which a blue gradient band ends at width * progress, and a repeating
 * bitmap tile covers the whole view on top of it. The band is fadeWidth (52 dp) wide and fades
 * from transparent to opaque blue toward the progress edge. Each assignment to progress calls
 * invalidate(), so the view redraws.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.DimenUtils
import unnamed.VoiceIconResources

class GradientProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fadeWidth = DimenUtils.dpToPx(52, context).toFloat()

    private val repeatShader = BitmapShader(
        BitmapFactory.decodeResource(resources, VoiceIconResources.metis_thoth_correct_composition_audio_progress),
        Shader.TileMode.REPEAT,
        Shader.TileMode.REPEAT
    )

    init {
        bitmapPaint.shader = repeatShader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For example, if width is 1000 px, progress is 0.5 and fadeWidth is 156 px, the band runs
        // from 344 to 500. Near zero progress, the start is negative and the canvas clips that
        // part.
        val startWidth = width * progress - fadeWidth
        val endWidth = width * progress

        // A new gradient is built on every draw, because both of its ends move with progress.
        val gradient = LinearGradient(
            startWidth,
            0f,
            endWidth,
            0f,
            0x001F78FF,
            0xFF1F78FF.toInt(),
            Shader.TileMode.CLAMP
        )

        gradientPaint.shader = gradient

        canvas.drawRect(startWidth, 0f, endWidth, height.toFloat(), gradientPaint)

        // This rectangle is drawn second, so the tiled bitmap lies over the gradient.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), bitmapPaint)
    }
}
