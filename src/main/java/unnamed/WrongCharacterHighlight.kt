/*
 * Draws a filled rectangle over a WrongCharacter's box, mapped by toOffSetAndScaledRect. The tag
 * ties the item to its WrongCharacter, and the selected flag plays no part.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.bramenia.android.metis.thoth.api.WrongCharacter

/**
 * Fills the box of a wrong character with a light red; the lowest layer of the correction marks.
 */
class WrongCharacterHighlight(val wrongCharacter: WrongCharacter) : CanvasItem {
    /**
     * One Paint is built per item and reused for every draw.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; color = 0x33FF4D4F }
    override val tag: Any get() = wrongCharacter
    override val layer: Int = 0

    override fun draw(canvas: Canvas, context: Context, selected: Boolean) {
        canvas.drawRect(wrongCharacter.box.toOffSetAndScaledRect(), paint)
    }
}
