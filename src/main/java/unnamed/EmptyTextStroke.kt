/*
 * Each create call returns a new TextStroke, so callers never share one.
 */
package unnamed

import com.vallenix.zebra.live.data.stroke.textbox.TextStroke

/** A textbox with no lines, for memos whose stroke carries no textbox. */
object EmptyTextStroke {
    fun create(): TextStroke = TextStroke().apply { text = emptyList() }
}
