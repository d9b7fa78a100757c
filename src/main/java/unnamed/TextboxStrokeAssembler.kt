/*
 * Turns real-time stroke progress into redraws of the textbox pad. Each progress event wraps the
 * stroke's edit textbox in a text memo unit and merges it into the owner's textbox strokes. The
 * pad is then redrawn with that list and the owner's lasso vectors. Begin and end events do
 * nothing.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import com.vallenix.zebra.live.engine.conan.RealTimeStroke

class TextboxStrokeAssembler(val textboxStrokePadView: ItemSource2,
                             val textboxStrokeMemoUnitOwner: StrokeProvider) : RealTimeStrokeListener {
    private val logger = RateLimitedLogger.forTagAndSection("TextboxRealTimeStrokeAssembler")

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        val editTextbox = rtStroke.getEditTextbox()
        // Progress without an edit textbox is only logged, and nothing is redrawn.
        if (editTextbox == null) {
            logger.d("realTimeTextboxWithoutEditTextboxes")
            return
        }
        val editTextboxStrokeMemoUnits: List<TextStrokeWrapper> = mergeMemoUnits(
            listOf(StrokeMemoUnit.createTextMemo(editTextbox.editStrokeId, editTextbox))
        )
        textboxStrokePadView.redraw(editTextboxStrokeMemoUnits, textboxStrokeMemoUnitOwner.getLassoVectors())
    }

    // Moves each given unit to the end of the owner's units, adding it if absent
    fun mergeMemoUnits(editTextboxStrokeMemoUnits: List<TextStrokeWrapper>) : List<TextStrokeWrapper> {
        // This is a new mutable copy, so the owner's own list stays unchanged.
        val newDelList = textboxStrokeMemoUnitOwner.getTextboxStrokes().toMutableList()
        for (srcUnit in editTextboxStrokeMemoUnits) {
            // Matching uses equals. For example, owner [A, B, C] with input [B] gives [A, C, B],
            // and input [D] gives [A, B, C, D].
            val index: Int = newDelList.indexOf(srcUnit)
            if (index == -1) {
                newDelList.add(srcUnit)
                continue
            }
            newDelList.removeAt(index)
            newDelList.add(srcUnit)
        }
        return newDelList
    }

    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
    }

    override fun onRealTimeStrokeEnd() {
    }
}
