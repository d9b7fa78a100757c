package unnamed

import android.content.Context
import android.graphics.Canvas
import kotlin.Unit

/**
 * 画布元素接口
 */
interface CanvasItem {
    /**
     * The default contains always returns false, so items that do not override it are never hit.
     */
    val tag: Any

    /**
     * 所在图层
     */
    val layer: Int

    /**
     * 该方法用于实现画布绘制
     * @param canvas 当前画布
     * @param context 上下文
     * @param selected 是否被选中
     */
    fun draw(canvas: Canvas, context: Context, selected: Boolean)

    /**
     * 判断[x]和[y]是否在画布元素内
     */
    fun contains(x: Int, y: Int) = false

    /**
     * 点击事件
     */
    val onClick: ((CanvasItem) -> Unit)?
        get() = null
}
