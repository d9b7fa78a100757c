/*
 * Wraps board strokes as memo units whose identity is their stroke ID, and converts StrokeData
 * into text, shape or default variants. fromStroke chooses the variant by stroke type. The edit
 * types pass the first related stroke ID instead of the stroke's own ID. A missing shape or
 * textbox falls back to a default and logs an event. The boolean flag is false for plain textbox
 * and shape strokes, and true for edits and for both create methods.
 */
package unnamed

import com.vallenix.zebra.live.data.stroke.textbox.TextStroke

/**
 * 暂存缓存单元
 **/
sealed class StrokeMemoUnit {

    // region 关联信息

    /**
     * 笔迹ID
     **/
    abstract val strokeId: Long

    /**
     * 笔迹类型
     **/
    abstract val strokeType: StrokeType

    /**
     * 关联对象，无关联对象时为 null
     **/
    abstract val drawable: BoardDrawable?

    // endregion

    // region equals

    override fun equals(other: Any?): Boolean {
        // Compares only strokeId, not the variant or its content, so units of different kinds that
        // share an ID compare equal here.
        return other is StrokeMemoUnit
                && other.strokeId == this.strokeId
    }

    override fun hashCode(): Int {
        // Hashes the same ID that equals compares, so hash sets and maps stay consistent.
        return strokeId.hashCode()
    }

    // endregion

    // region 构造方法

    companion object {
        /**
         * 日志工具
         **/
        private val logger: ReplayLogger = RateLimitedLogger.forTag("StrokeMemoUnit")

        //region StrokeData ==> StrokeMemoUnit

        fun fromStroke(stroke: StrokeData): StrokeMemoUnit {
            // Any stroke type other than the four textbox and shape kinds becomes a
            // DefaultStrokeMemo that wraps the whole stroke.
            return when (stroke.strokeType) {
                StrokeType.TEXTBOX ->
                    TextStrokeWrapper(stroke.strokeId, resolveTextbox(stroke), false)
                StrokeType.SHAPE ->
                    ShapeStroke(stroke.strokeId, resolveShape(stroke), false)
                StrokeType.EDIT_TEXTBOX ->
                    stroke.relatedStrokeIds.getOrNull(0).run {
                        // With no related ID, the unit keeps the stroke's own ID and uses an empty
                        // text stroke rather than the stroke's textbox, and nothing is logged,
                        // unlike the shape branch.
                        if (this == null) {
                            // 没有关联笔迹 id 时的默认处理
                            return@run TextStrokeWrapper(
                                stroke.strokeId,
                                EmptyTextStroke.create(),
                                true
                            )
                        }
                        // Takes only the first related ID: relatedStrokeIds [42, 57] gives 42, and
                        // later IDs are ignored.
                        TextStrokeWrapper(this, resolveTextbox(stroke), true)
                    }
                StrokeType.EDIT_SHAPE ->
                    stroke.relatedStrokeIds.getOrNull(0).run {
                        // With no related ID, the branch logs the event and uses defaultShape,
                        // ignoring any shape on the stroke.
                        if (this == null) {
                            // 没有关联笔迹 id 时的默认处理
                            logger.logEvent("editShapeWithoutRelatedStrokeId", "strokeId", stroke.strokeId)
                            return@run ShapeStroke(
                                stroke.strokeId,
                                defaultShape,
                                true
                            )
                        }
                        // As with textboxes, it uses the first related ID, and resolveShape may
                        // itself fall back to defaultShape.
                        ShapeStroke(this, resolveShape(stroke), true)
                    }
                else ->
                    DefaultStrokeMemo(stroke)
            }
        }

        /**
         * Returns the stroke's shape, or logs the stroke ID and returns defaultShape when the
         * shape is null.
         */
        private fun resolveShape(shapeStroke: StrokeData): Shape {
            val shape = shapeStroke.shape
            return if (shape != null) {
                shape
            } else {
                // 没有图形时的默认处理
                logger.logEvent("shapeStrokeWithoutShape", "strokeId", shapeStroke.strokeId)
                defaultShape
            }
        }

        /**
         * Follows the same pattern for textboxes, but the fallback is EmptyTextStroke.create() and
         * the log goes through withExtra.
         */
        private fun resolveTextbox(textboxStroke: StrokeData): TextStroke {
            val textbox = textboxStroke.textbox
            return if (textbox != null) {
                textbox
            } else {
                // 没有文本框时的默认处理
                logger.withExtra("strokeId", textboxStroke.strokeId).log("textboxStrokeWithoutTextbox")
                EmptyTextStroke.create()
            }
        }

        // endregion

        // region TextBox，Shape 创建方法

        fun createTextMemo(strokeId: Long, textStroke: TextStroke): TextStrokeWrapper {
            // Both create helpers set the flag to true, matching the edit branches of fromStroke.
            return TextStrokeWrapper(strokeId, textStroke, true)
        }

        fun createShapeMemo(strokeId: Long, shape: Shape): ShapeStroke {
            return ShapeStroke(strokeId, shape, true)
        }

        // endregion
    }

    // endregion
}
