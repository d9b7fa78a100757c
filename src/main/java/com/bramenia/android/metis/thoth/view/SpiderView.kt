/*
 * Draws a radar chart of the SpiderData items given to setData, in the colors of a SpiderTheme:
 * concentric rings, one spoke per item, the filled and outlined data polygon, and each item's
 * title at the end of its spoke. The radius is worked out at each draw from the view size, its
 * padding and the widest label, so the labels fit inside the view. If the labels leave no room for
 * the web, nothing is drawn.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import unnamed.DimenUtils
import unnamed.SpiderData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Radar ("spider") chart of the dimension scores of a correction: one axis per dimension, starting
 * at the top and going clockwise, each value a fraction 0..1 of the axis; labels sit outside the
 * web, in the attention color for dimensions that need attention.
 */
class SpiderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Replaced as a whole by setData; its order fixes the axis order, the first item at the top.
     */
    private var items: List<SpiderData> = emptyList()
    private var theme: SpiderTheme = SpiderTheme.DEFAULT

    /**
     * Number of rings; with a radius of 100 px they sit at 25, 50, 75 and 100 px.
     */
    private val levels = 4
    /**
     * Space between the outer ring and a label, also reserved when the radius is fitted.
     */
    private val labelGap = DimenUtils.dpToPxF(8f, context)

    private val webPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPxF(1f, context)
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = DimenUtils.dpToPxF(1.5f, context)
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DimenUtils.dpToPxF(12f, context)
        textAlign = Paint.Align.CENTER
    }
    /**
     * One Path, reset and reused for every ring and for the data polygon on each draw.
     */
    private val path = Path()

    fun setData(data: List<SpiderData>, theme: SpiderTheme = SpiderTheme.DEFAULT) {
        items = data
        this.theme = theme
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Default edge of 240 dp: resolveSize takes it when the spec is UNSPECIFIED or at least
        // that large, the spec's size when it is EXACTLY or a smaller AT_MOST.
        val default = DimenUtils.dpToPx(240, context)
        val w = resolveSize(default, widthMeasureSpec)
        // Height defaults to the smaller of the width and 240 dp, so a width limited to 200 dp
        // with a free height gives a 200 × 200 dp view.
        val h = resolveSize(min(w, default), heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    /**
     * Index 0 points straight up at −π/2 and each next index adds 2π/n; since screen y grows
     * downward the axes run clockwise, so for n = 4 they point up, right, down and left.
     */
    private fun angle(i: Int, n: Int): Double = -Math.PI / 2 + 2 * Math.PI * i / n

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = items.size
        // With two items the web would collapse to a line, so fewer than three items leaves the
        // view empty.
        if (n < 3) return
        val cx = (paddingLeft + width - paddingRight) / 2f
        val cy = (paddingTop + height - paddingBottom) / 2f
        val textHeight = labelPaint.fontMetrics.let { it.descent - it.ascent }
        val maxLabel = items.maxOf { labelPaint.measureText(it.title) }
        // Reserves the widest label plus the gap on each side horizontally, and one text line plus
        // the gap vertically: a 240 px square with no padding, a widest label of 48 px, text 16 px
        // high and an 8 px gap gives min(120 − 56, 120 − 24) = 64 px.
        val radius = min(
            (width - paddingLeft - paddingRight) / 2f - maxLabel - labelGap,
            (height - paddingTop - paddingBottom) / 2f - textHeight - labelGap
        )
        if (radius <= 0f) return

        webPaint.color = theme.webColor
        for (level in 1..levels) {
            // Level 3 of 4 at a radius of 64 px gives a ring of 48 px.
            val r = radius * level / levels
            path.reset()
            for (i in 0 until n) {
                val x = cx + (r * cos(angle(i, n))).toFloat()
                val y = cy + (r * sin(angle(i, n))).toFloat()
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, webPaint)
        }
        for (i in 0 until n) {
            canvas.drawLine(cx, cy, cx + (radius * cos(angle(i, n))).toFloat(), cy + (radius * sin(angle(i, n))).toFloat(), webPaint)
        }

        path.reset()
        items.forEachIndexed { i, item ->
            // Values outside 0..1 (or not finite, from a zero max score) are drawn at the nearest bound.
            val v = item.animValue.let { if (it.isNaN()) 0f else it.coerceIn(0f, 1f) }
            val x = cx + (radius * v * cos(angle(i, n))).toFloat()
            val y = cy + (radius * v * sin(angle(i, n))).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        fillPaint.color = theme.fillColor
        strokePaint.color = theme.strokeColor
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)

        items.forEachIndexed { i, item ->
            val a = angle(i, n)
            val r = radius + labelGap
            // Moves the label's centre outward by half its width times cos(a), so on side axes the
            // text grows away from the web instead of across it; on the top and bottom axes cos(a)
            // is 0 and the label stays centred on the spoke.
            val x = cx + (r * cos(a)).toFloat() + (labelPaint.measureText(item.title) / 2f * cos(a)).toFloat()
            // The same outward shift by half a text height times sin(a); subtracting the mean of
            // ascent and descent turns that centre point into a baseline, so the text is centred
            // vertically on it.
            val y = cy + (r * sin(a)).toFloat() + (textHeight / 2f * sin(a)).toFloat() - (labelPaint.fontMetrics.ascent + labelPaint.fontMetrics.descent) / 2f
            // Set per label, so each item's needAttention flag picks its own color.
            labelPaint.color = if (item.needAttention) theme.attentionLabelColor else theme.labelColor
            canvas.drawText(item.title, x, y, labelPaint)
        }
    }
}
