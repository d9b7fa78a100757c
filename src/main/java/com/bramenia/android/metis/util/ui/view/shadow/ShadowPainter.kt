/*
 * Draws a rounded card with a drop shadow for the layout it is given, from that layout's XML
 * attributes read once at construction. The owning layout calls drawBackground before its children
 * and drawForeground after. drawBackground recomputes the card's rect and path from the current
 * size and drawForeground reuses them, so it must follow drawBackground in the same pass. A plain
 * color background is painted through the shadow paint itself; any other drawable, or none, leaves
 * a white card, with the drawable painted over it clipped to the rounded shape.
 */
package com.bramenia.android.metis.util.ui.view.shadow

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import unnamed.StyleableAttrs

/**
 * Card shadow of the Shadow* layouts (blurRadius, cornersRadius, shadowBackground, shadowForeground,
 * shadowRadius, xOffset, yOffset; the four styleables share their indices): a rounded card inset by
 * shadowRadius, filled with shadowBackground and casting a blurred shadow, with shadowForeground
 * drawn over the children.
 */
internal class ShadowPainter(private val view: ViewGroup, context: Context, attrs: AttributeSet?) {
    private val cornersRadius: Float
    private val shadowRadius: Float
    private val background: Drawable?
    private val foreground: Drawable?
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Card bounds and shape, shared by both draw calls and rebuilt on every background draw.
     */
    private val rect = RectF()
    private val path = Path()

    init {
        // A missing dimension reads as 0 and a missing drawable as null.
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.ShadowLayout, 0, 0)
        val blurRadius = a.getDimension(StyleableAttrs.ShadowLayout_blurRadius, 0f)
        cornersRadius = a.getDimension(StyleableAttrs.ShadowLayout_cornersRadius, 0f)
        shadowRadius = a.getDimension(StyleableAttrs.ShadowLayout_shadowRadius, 0f)
        val xOffset = a.getDimension(StyleableAttrs.ShadowLayout_xOffset, 0f)
        val yOffset = a.getDimension(StyleableAttrs.ShadowLayout_yOffset, 0f)
        background = a.getDrawable(StyleableAttrs.ShadowLayout_shadowBackground)
        foreground = a.getDrawable(StyleableAttrs.ShadowLayout_shadowForeground)
        // Every value needed later has already been copied out, so the array can be released here.
        a.recycle()
        // A ColorDrawable background becomes the card's fill; with any other background, or none,
        // the card is opaque white.
        paint.color = (background as? ColorDrawable)?.color ?: 0xFFFFFFFF.toInt()
        // With no blur the card is drawn without a shadow and the offsets go unused.
        if (blurRadius > 0f) paint.setShadowLayer(blurRadius, xOffset, yOffset, SHADOW_COLOR)
        // Shadow layers on shapes are drawn only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        view.setWillNotDraw(false)
    }

    private fun updateBounds() {
        // The card is inset by shadowRadius on every side to leave room for the shadow: a 100 x 60
        // view with shadowRadius 8 gives the rect 8, 8, 92, 52.
        rect.set(shadowRadius, shadowRadius, view.width - shadowRadius, view.height - shadowRadius)
        path.reset()
        path.addRoundRect(rect, cornersRadius, cornersRadius, Path.Direction.CW)
    }

    /** Card and shadow, below the children. */
    fun drawBackground(canvas: Canvas) {
        updateBounds()
        canvas.drawPath(path, paint)
        val bg = background
        // A ColorDrawable was already painted through the paint color, so only other drawables are
        // drawn here, clipped to the rounded card.
        if (bg != null && bg !is ColorDrawable) {
            canvas.save()
            canvas.clipPath(path)
            // Bounds are truncated to whole pixels.
            bg.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
            bg.draw(canvas)
            canvas.restore()
        }
    }

    /** Foreground drawable, over the children. */
    fun drawForeground(canvas: Canvas) {
        // Uses the rect and path set by the drawBackground call earlier in this draw.
        val fg = foreground ?: return
        canvas.save()
        canvas.clipPath(path)
        fg.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        fg.draw(canvas)
        canvas.restore()
    }

    private companion object {
        const val SHADOW_COLOR = 0x33000000
    }
}
