/*
 * Lets stroke code ask a pad for a full repaint, passing every stroke and the lasso offsets by
 * stroke id.
 */
package unnamed

import android.util.LongSparseArray

/**
 * A canvas stroke pad (StrokePadView, the textbox pad): draws the whole stroke list again, each
 * stroke moved by its lasso offset (keyed by stroke id).
 */
interface ItemSource {
    fun redraw(strokes: List<StrokeMemoUnit>, relatedStrokeIdVectorMap: LongSparseArray<Offset>)
}
