/*
 * Tiles a faint two-line text watermark over the whole view, rotating each copy by -20 degrees.
 * The text, paint, layout and spacing are fixed at construction from account data. onDraw only
 * derives the horizontal step from the canvas width, then walks rows and columns, shifting odd
 * columns downward.
 */
package com.bramenia.android.metis.thoth.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import unnamed.AccountManager
import unnamed.AppContainer
import unnamed.DimenUtils

class WaterMarkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var clampStepX = 0f

    /**
     * A phone value longer than 10 characters is cut to its first 10 plus an ellipsis.
     */
    private val userName = AccountManager.getPhone().let {
        if (it.length > 10) {
            it.take(10) + "..."
        } else {
            it
        }
    }

    /**
     * The second line pairs the name with the last four characters of the device ID for teachers,
     * or of the session token for everyone else.
     */
    private val waterMarkText =
        "示例学堂\n$userName ${(if (AppContainer.isTeacher()) AccountManager.getDeviceId()?.let { it.takeLast(4) }else AccountManager.getSessionToken()?.let { it.takeLast(4) })}"


    val textPaint = TextPaint().apply {
        // ARGB with alpha 0x0f, so black at about 6% opacity.
        color = 0x0f_00_00_00
        textSize = DimenUtils.dpToPxF(13f, context)
        isAntiAlias = true

    }
    val textLayout = StaticLayout.Builder.obtain(waterMarkText, 0, waterMarkText.length, textPaint, 2000).setLineSpacing(0f, 1.1f).build()


    var bounds = RectF()

    val textWidth = textPaint.measureText(waterMarkText)
    val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
    val gapX = DimenUtils.dpToPxF(20f, context)
    /**
     * The vertical gap grows with half the text width, leaving room for the tilted text.
     */
    val gapY = DimenUtils.dpToPxF(70f, context) + (textWidth / 2)
    val startX = DimenUtils.dpToPxF(20f, context)
    val startY = DimenUtils.dpToPxF(10f, context)
    var minStepWidth = DimenUtils.dpToPxF(100f, context)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null == canvas) {
            return
        }
        bounds.set(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // Upper bound for the horizontal step: canvas width minus textWidth and both start
        // margins, but never below minStepWidth.
        clampStepX = (bounds.right - textWidth - (startX * 2)).coerceAtLeast(minStepWidth)
        var y=startY
        while (y < bounds.bottom) {
            var col = 0
            var x=startX;
            while ( x< bounds.right) {
                // save and restore undo each tile's translate and rotate; without them the
                // transforms would pile up across tiles.
                canvas.save()
                // every other column is shifted down by gapY
                val moveY = y + (textHeight + gapY * (col % 2))
                canvas.translate(x, moveY)
                canvas.rotate(-20f)
                textLayout.draw(canvas)
                canvas.restore()
                // The step is max(textWidth + gapX, minStepWidth), capped at clampStepX. At
                // density 3 on a 1080px canvas with textWidth 300: clampStepX = max(660, 300) =
                // 660 and step = max(360, 300) = 360, so tiles sit at x = 60, 420 and 780.
                x += (textWidth + gapX).coerceAtLeast(minStepWidth).coerceAtMost(clampStepX)
                col += 1
            }
            // Each row advances by textHeight plus two gapY, which leaves room for the odd
            // columns' gapY shift.
            y+=(textHeight + gapY * (2))
        }
    }
}
