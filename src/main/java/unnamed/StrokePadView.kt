package unnamed

import android.util.LongSparseArray
import com.vallenix.zebra.live.engine.conan.StrokeInfo
import com.vallenix.tutor.live.module.stroke.widget.strokepad.OnStrokePadSizeChangedListener

interface StrokePadView : BaseView {
    /**
     * Replaces the shown strokes. strokeIdsMap supplies StrokeInfo keyed by Long stroke id.
     */
    fun setStrokes(strokes: List<StrokeMemoUnit>, strokeIdsMap: LongSparseArray<StrokeInfo>)

    fun addStroke(stroke: StrokeMemoUnit)

    fun clear()

    fun setOnStrokePadSizeChangedListener(listener: OnStrokePadSizeChangedListener?)
}
