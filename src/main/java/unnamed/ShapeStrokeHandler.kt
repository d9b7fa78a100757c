/*
 * Redraws shape edits as they stream in during a real-time stroke. A begin event stores the
 * header, each progress event decodes edited shapes with it, merges them over the provider's
 * current shapes and renders them with the lasso vectors, and an end event drops the header.
 * Progress arriving outside a begin/end pair is ignored.
 */
package unnamed

import com.vallenix.zebra.live.engine.conan.RealTimeStrokeHeader
import com.vallenix.zebra.live.engine.conan.RealTimeStroke
import com.vallenix.tutor.live.module.stroke.widget.strokepad.ShapeStrokePadView

class ShapeStrokeHandler(
    private val shapeStrokePadView: ShapeStrokePadView,
    private val shapeStrokeMemoUnitOwner: StrokeProvider
) : RealTimeStrokeListener {
    private val logger = PathLogger("/stroke", "shapeRealTimeStrokeAssembler")
    private var currentHeader: RealTimeStrokeHeader? = null

    /**
     * Edits equal to an existing shape replace it in place and others are appended; e.g. existing
     * [a, b] with edits [b', c], where b' equals b, gives [a, b', c].
     */
    private fun mergeStrokeUnits(editShapeStrokeMemoUnits: List<ShapeStroke>): List<ShapeStroke> {
        val list = shapeStrokeMemoUnitOwner.getShapeStrokes().toMutableList()
        editShapeStrokeMemoUnits.forEach {
            val index = list.indexOf(it)
            if (index == -1) {
                list += it
            } else {
                list[index] = it
            }
        }
        return list
    }

    override fun onRealTimeStrokeBegin(header: RealTimeStrokeHeader) {
        // The last point is cleared at both begin and end so none carries over between strokes.
        EditShapes.clearLastPoint()
        currentHeader = header
    }

    override fun onRealTimeStrokeEnd() {
        currentHeader = null
        EditShapes.clearLastPoint()
    }

    override fun onRealTimeStrokeProgress(rtStroke: RealTimeStroke) {
        // No stored header means no stroke is active, so the event is dropped.
        val header = currentHeader ?: return
        // Progress without edit shapes is logged and skipped without redrawing.
        val editShapes = rtStroke.getEditShapes(header) ?: let {
            logger.queueBuild("realTimeShapeWithoutEditShapes") { null }
            return
        }
        val editShapeStrokeMemoUnits =
            editShapes.shapes.map { StrokeMemoUnit.createShapeMemo(it.editShapeId, it.shape) }
        shapeStrokePadView.renderStrokes(
            mergeStrokeUnits(editShapeStrokeMemoUnits),
            shapeStrokeMemoUnitOwner.getLassoVectors()
        )
    }
}
