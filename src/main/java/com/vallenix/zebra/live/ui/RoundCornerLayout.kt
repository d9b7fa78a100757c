/*
 * Clips each child to a rounded rectangle whose corner radius comes from an XML attribute (default
 * 0) or from setRadius. Every child is drawn into its own offscreen layer. The pixels outside the
 * rounded rectangle are then erased before the layer is composited.
 */
package com.vallenix.zebra.live.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.vallenix.zebra.live.R

class RoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    private var radius = 0f

    init {
        paint.apply {
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            style = Paint.Style.FILL
        }
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.conanlive_RoundCornerFrameLayout
            )
            try {
                radius = typedArray.getDimension(
                    R.styleable.conanlive_RoundCornerFrameLayout_conanlive_corner_radius,
                    0f
                )
            } finally {
                // Recycled in finally so the typed array is returned even if reading the dimension
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun drawChild(canvas: Canvas?, child: View?, drawingTime: Long): Boolean {
        val layerSaved = canvas!!.saveLayer(0F, 0F, width.toFloat(), height.toFloat(),
            null, Canvas.ALL_SAVE_FLAG)
        val ret = super.drawChild(canvas, child, drawingTime)

        // The full rectangle is wound counter-clockwise and the rounded one clockwise. Under the
        // default winding fill they cancel inside the rounded shape, so only the four corner areas
        // get filled; with radius 0 nothing is filled.
        val clipPath = Path().apply {
            addRect(0F, 0F, width.toFloat(), height.toFloat(), Path.Direction.CCW)
            addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        }
        canvas.run {
            paint.apply {
                // CLEAR erases whatever the path covers in the layer, so the colour has no effect.
                xfermode = this@RoundCornerLayout.xfermode
                color = Color.WHITE
            }
            drawPath(clipPath, paint)
            paint.xfermode = null
            restoreToCount(layerSaved)
        }

        return ret
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }

}
