package unnamed

import androidx.annotation.RestrictTo

/**
 * 尺寸变换监听器
 */
@RestrictTo
internal interface SizeChangeListener {
    /**
     * 尺寸变化监听
     * @param width 新宽度
     * @param height 新高度
     */
    fun onSizeChanged(width: Int, height: Int)

    /**
     * 位置变化监听
     * @param x 新x
     * @param y 新y
     */
    fun onPositionChanged(x: Int, y: Int)

    /**
     * 滚动变化监听
     * @param dx 新x
     * @param dy 新y
     */
    fun onScrolled(dx: Int, dy: Int)
}
