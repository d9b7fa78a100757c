/*
 * Stores a shape stroke memo unit, typed as editable or plain, drawn through a `ShapePainter`.
 */
package unnamed

/**
 * 保存画笔笔迹和代表的对象的实例
 */
class ShapeStroke(
        override val strokeId: Long,
        shape: Shape,
        isEditShape: Boolean
) : StrokeMemoUnit() {

    override val strokeType: StrokeType =
            if (isEditShape) StrokeType.EDIT_SHAPE else StrokeType.SHAPE

    override val drawable: ShapePainter = ShapePainter(shape)
}
