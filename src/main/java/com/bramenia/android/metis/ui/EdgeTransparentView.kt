/*
 * Draws its children into an offscreen layer, then erases them along the top and bottom with
 * gradient masks, so the content fades to transparent at those edges. Setting edgeSize redraws at
 * once.
 */
package com.bramenia.android.metis.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.DimenUtils

/**
 * Container whose content fades out to transparent along its top and bottom edges (a band of
 * [edgeSize] pixels each), so a scrolling list blends into what is behind it.
 */
class EdgeTransparentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var edgeSize: Int = DimenUtils.dpToPx(20, context)
        set(value) {
            field = value
            invalidate()
        }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        // Capped at half the height so the two bands never overlap: a view 30 px tall with
        // edgeSize 20 uses 15 px bands.
        val edge = minOf(edgeSize.toFloat(), h / 2f)
        // With no width or no band the children draw normally, without a layer.
        if (w <= 0f || edge <= 0f) {
            super.dispatchDraw(canvas)
            return
        }
        // The separate layer keeps DST_OUT erasing only the children just drawn, not what was
        // drawn behind this view.
        val layer = canvas.saveLayer(0f, 0f, w, h, null)
        super.dispatchDraw(canvas)
        // DST_OUT removes the content where the mask is opaque: fully at the very edge, not at all
        // edge pixels inward.
        maskPaint.shader = LinearGradient(0f, 0f, 0f, edge, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, 0f, w, edge, maskPaint)
        // The gradient runs the other way here: clear at the inner edge of the bottom band, opaque
        // at the bottom, so the content vanishes at the bottom edge.
        maskPaint.shader = LinearGradient(0f, h - edge, 0f, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP)
        canvas.drawRect(0f, h - edge, w, h, maskPaint)
        // Composites the layer back, putting the faded content onto the canvas.
        canvas.restoreToCount(layer)
    }
}
