package unnamed

import android.util.LongSparseArray
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener

interface StrokePadView : BaseView {
    /**
     * Replaces the shown strokes. strokeIdsMap supplies each stroke's lasso offset keyed by Long stroke id.
     */
    fun setStrokes(strokes: List<StrokeMemoUnit>, strokeIdsMap: LongSparseArray<Offset>)

    fun addStroke(stroke: StrokeMemoUnit)

    fun clear()

    fun setOnStrokePadSizeChangedListener(listener: OnStrokePadSizeChangedListener?)
}
