/*
 * Draws a WrongCharacter's box as a stroke one density unit wide and centres its correct text just
 * above the box, sizing both from the screen density.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.bramenia.android.metis.thoth.api.WrongCharacter

/**
 * Outlines the box of a wrong character in red and writes the correct character above it.
 */
class WrongCharacterOutline(val wrongCharacter: WrongCharacter) : CanvasItem {
    /**
     * The literal is above Int.MAX_VALUE, so Kotlin types it Long; toInt keeps the same 32 bits.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFF4D4F.toInt() }
    override val tag: Any get() = wrongCharacter
    override val layer: Int = 1

    override fun draw(canvas: Canvas, context: Context, selected: Boolean) {
        val density = context.resources.displayMetrics.density
        val rect = wrongCharacter.box.toOffSetAndScaledRect()
        // The style is set on every draw because one paint switches between stroke and fill in
        // each call.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = density
        canvas.drawRect(rect, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = 14 * density
        paint.textAlign = Paint.Align.CENTER
        // y is the text baseline, 2 dp above the box top: at density 3 that is 6 px.
        canvas.drawText(wrongCharacter.correct, rect.exactCenterX(), rect.top - 2 * density, paint)
    }
}
