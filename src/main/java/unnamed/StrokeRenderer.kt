/*
 * Turns stroke input into GL point data for a single colour. Raw points pass through the
 * PathSampler. Each point it emits is filtered by shouldAccept and appended to a float buffer as
 * four values. end flushes the points the sampler still holds, draw renders the buffer in one
 * call, and release frees it.
 */
package unnamed

import kotlin.math.max

/**
 * 画笔书写
 *
 */
open class StrokeRenderer(
    private val color: GlColor
) : StrokeSession {

    private val path = GlFloatBuffer()

    /**
     * 对输入的笔迹点做预处理，输出实际要绘制的点。
     */
    private val pointSmoother = PathSampler()

    override fun release() {
        path.release()
    }

    override fun addPoint(point: StrokePoint) {
        // Width is raised to at least 2, e.g. 0.5 becomes 2.
        val record = StrokePoint(point.x, point.y, max(2f, point.width))
        val processedPointList = pointSmoother.addPoint(record)
        for (point in processedPointList) {
            appendPoint(point)
        }
    }

    private fun appendPoint(point: StrokePoint) {
        if (shouldAccept(point) == false) return
        path.put(point.x)
        path.put(point.y)
        // Stored width is the width plus 2, e.g. 3 becomes 5, and the fourth value is always zero.
        path.put(point.width + 4.0f - 2.0f)
        path.put(0.0f)
    }

    /**
     * （子类可重写）决定是否接收此笔迹点。
     */
    protected open fun shouldAccept(point: StrokePoint): Boolean = true

    override fun draw(canvas: GlStrokeCanvas) {
        // Skips the draw call while no point has been stored.
        if (path.count > 0) {
            canvas.drawPoint(path, color)
        }
    }

    override fun end() {
        val remain = pointSmoother.finish()
        for (point in remain) {
            appendPoint(point)
        }
    }
}
