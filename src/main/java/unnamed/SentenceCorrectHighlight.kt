/*
 * Draws one corrected sentence on a canvas as a CanvasItem and hit-tests taps against it. draw and
 * contains both map each box through toOffSetAndScaledRect, so drawing and hit testing use the
 * same rectangles. A tap inside one of them runs the onClick given to the constructor.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import kotlin.Unit
import com.bramenia.android.metis.thoth.api.SentenceCorrect

/**
 * Underlines every box of a corrected sentence (good in green, others in red), fills them when
 * selected, and reports a tap inside any box.
 */
class SentenceCorrectHighlight(val sentenceCorrect: SentenceCorrect, private val onSentenceClick: () -> Unit) : CanvasItem {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The sentence id is the tag, so two highlights for the same sentence share a tag.
     */
    override val tag: Any get() = sentenceCorrect.id
    override val layer: Int = 2
    override val onClick: ((CanvasItem) -> Unit)? = { onSentenceClick() }

    override fun draw(canvas: Canvas, context: Context, selected: Boolean) {
        if (!sentenceCorrect.shouldDisplay()) return
        val density = context.resources.displayMetrics.density
        val color = if (sentenceCorrect.type == SentenceFeedbackType.GOOD) 0xFF1FBF6A.toInt() else 0xFFFF4D4F.toInt()
        sentenceCorrect.boxes.forEach { box ->
            val rect = box.toOffSetAndScaledRect()
            if (selected) {
                paint.style = Paint.Style.FILL
                // Keeps the color's RGB and sets alpha to 0x26, about 15% opacity: 0xFF1FBF6A
                // becomes 0x261FBF6A.
                paint.color = color and 0x00FFFFFF or 0x26000000
                canvas.drawRect(rect, paint)
            }
            paint.color = color
            // Two dp in pixels: at density 3 the underline is 6 px thick.
            paint.strokeWidth = 2 * density
            // The underline runs along each box's bottom edge, from left to right.
            canvas.drawLine(rect.left.toFloat(), rect.bottom.toFloat(), rect.right.toFloat(), rect.bottom.toFloat(), paint)
        }
    }

    /**
     * A sentence that is not displayed is also never hit, so taps pass through it.
     */
    override fun contains(x: Int, y: Int): Boolean =
        sentenceCorrect.shouldDisplay() && sentenceCorrect.boxes.any { it.toOffSetAndScaledRect().contains(x, y) }
}
