/*
 * Adapts a TextStroke to StrokeMemoUnit. The id, the drawable that wraps the stroke, and the type
 * are fixed at construction; the type is EDIT_TEXTBOX for an edited text box and TEXTBOX
 * otherwise.
 */
package unnamed

import com.vallenix.zebra.live.data.stroke.textbox.TextStroke

class TextStrokeWrapper(
        strokeId: Long,
        textStroke: TextStroke,
        isEditTextbox: Boolean) : StrokeMemoUnit() {

    private val id: Long = strokeId

    private val type: StrokeType = when (isEditTextbox) {
        true -> StrokeType.EDIT_TEXTBOX
        false -> StrokeType.TEXTBOX
    }

    private val stroke: TextStrokeDrawable = TextStrokeDrawable(textStroke)

    override val strokeId get() = id
    override val strokeType get() = type
    override val drawable: TextStrokeDrawable get() = stroke
}
