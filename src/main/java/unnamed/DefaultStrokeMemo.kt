/*
 * Every property is a getter over strokeData, so values follow it; points builds a fresh list from
 * the pen-point iterable on each read.
 */
package unnamed

/**
 * The memo of a stroke that is neither a textbox nor a shape (pen, erase, lasso, ...): it keeps
 * the stroke itself; the GL handwriting pad draws it from its points, so it has no canvas object.
 */
class DefaultStrokeMemo(val strokeData: StrokeData) : StrokeMemoUnit() {

    override val strokeId: Long
        get() = strokeData.strokeId

    override val strokeType: StrokeType
        get() = strokeData.strokeType

    /**
     * Always null: nothing here is drawn through a BoardDrawable.
     */
    override val drawable: BoardDrawable?
        get() = null

    val penColor: Int
        get() = strokeData.color

    /** The pen points of the stroke, in the stroke's normalized coordinates. */
    val points: List<StrokePoint>?
        get() = strokeData.toPenPointIterable().toList()

    /** The strokes an erase or lasso stroke acts on. */
    val strokeIds: List<Long>?
        get() = strokeData.relatedStrokeIds
}
