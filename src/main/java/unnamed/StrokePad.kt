/*
 * A drawing contract for a stroke pad: draw a stroke list with per-stroke lasso offsets, wipe it,
 * and register a size-change listener.
 */
package unnamed

import android.util.LongSparseArray
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener

/**
 * A canvas stroke pad (the shape pad): draws whole stroke lists, each stroke moved by its lasso
 * offset, and tells its listener when its size changes so the strokes are rendered again.
 */
interface StrokePad {
    fun renderStrokes(strokes: List<StrokeMemoUnit>, relatedStrokeIdVectorMap: LongSparseArray<Offset>)

    fun clear()

    fun setOnStrokePadSizeChangedListener(listener: OnStrokePadSizeChangedListener?)
}
