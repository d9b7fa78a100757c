package unnamed

/**
 * 拖动或改变过的元素
 * @param editShapeId 编辑状态下的最顶层的Shape Id
 */
data class EditShape(val shape: Shape, val editShapeId: Long)
