/*
 * Renders a stroke's fading trail: incoming points are resampled and stored four floats each (x,
 * y, widened width, cumulative length), then drawn between a head and a fade distance. A
 * main-thread runnable, first posted 200 ms after construction and reposting every 16 ms, moves
 * the head forward along the cumulative lengths and invalidates the view. After end() and once the
 * head reaches the last point, pending frames are removed.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * 拖尾渲染器。
 * @param fadingRate 渐隐部分占剩余拖尾长度的比例。
 * @param disappearRate 每秒消失长度占剩余拖尾长度的比例。
 * @param color 拖尾颜色。
 * @param refresher 拖尾刷新器，表示如何刷新整个view。
 * @param leastDisappearLength 每帧最少消失的长度。
 */
internal class TrailRenderer(
    private val fadingRate: Float,
    private val disappearRate: Float,
    private val color: GlColor,
    private val refresher: Refresher,
    private val leastDisappearLength: Float,
) : StrokeSession {

    private val sampler = PathSampler()
    private val buffer: GlPointBuffer = GlFloatBuffer()
    /**
     * Cumulative length at each point, one entry per appended point; non-decreasing, so findIndex
     * can binary search it.
     */
    private val distances = ArrayList<Float>()
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    private var pointCount = 0

    @Volatile
    private var lastPoint: StrokePoint? = null

    @Volatile
    private var currentIndex: Int = 0

    @Volatile
    private var headDistance: Float = 0f

    @Volatile
    private var trailDistance: Float = 0f

    @Volatile
    private var lastFrameTime: Long? = null

    @Volatile
    private var ended = false

    @Volatile
    private var frameRunnable: Runnable? = null

    init {
        scheduleFrame(200)
    }

    override fun draw(canvas: GlStrokeCanvas) {
        // Nothing is drawn until buffer.count reaches 4, the number of floats one point writes.
        if (buffer.count < 4) return
        canvas.drawFadingPoints(buffer, color, currentIndex, pointCount, headDistance, trailDistance)
    }

    override fun release() {
        cancelFrames()
        buffer.release()
    }

    override fun addPoint(point: StrokePoint) {
        // 重定义宽度，防止宽度过小
        val np = StrokePoint(point.x, point.y, point.width.coerceAtLeast(2f))
        val points = sampler.addPoint(np)
        points.forEach { appendPoint(it) }
    }

    override fun end() {
        // 强制结束
        val points = sampler.finish()
        points.forEach { appendPoint(it) }
        ended = true
    }

    private fun appendPoint(np: StrokePoint) {
        buffer.put(np.x)
        buffer.put(np.y)
        // Widens by 2: a clamped width of 2 is stored as 4.
        val width = np.width + 2 * 2 - 2f
        buffer.put(width)
        // The first point gets 0; later points add their distance from the previous point to its
        // cumulative length.
        val length = lastPoint?.let { lp ->
            PointMath.distance(np, lp) + distances[pointCount - 1]
        } ?: 0f
        distances.add(length)
        lastPoint = np
        buffer.put(length)
        pointCount++

        // 拖尾累计长度达到100后开始逐帧刷新
        if (length >= 100f && frameRunnable == null) {
            scheduleFrame()
        }
    }

    private fun updateHead() {
        if (currentIndex >= pointCount - 1) {
            if (ended) {
                  cancelFrames()
            }
            return
        }

        val currentTime = System.currentTimeMillis()
        // With no previous frame the step is taken as 1/50 s.
        val deltaTime = lastFrameTime?.let { (currentTime - it) / 1000f } ?: (1f / 50f)
        lastFrameTime = currentTime
        val length = distances[pointCount - 1] - distances[currentIndex]
        // Removal scales with remaining length and elapsed time but never drops below
        // leastDisappearLength. Example: distances 0,10,20,30,40, head 0, disappearRate 0.5, step
        // 0.02 s gives 0.4, raised to 12 by a leastDisappearLength of 12; findIndex(12) returns 1,
        // head becomes 10, and with fadingRate 0.5 the fade ends at 40*0.5+10 = 30.
        val delta = (disappearRate * length * deltaTime).coerceAtLeast(leastDisappearLength)
        val ct = delta + distances[currentIndex]
        currentIndex = findIndex(ct).coerceAtMost(pointCount - 1)
        headDistance = distances[currentIndex]
        trailDistance = length * fadingRate + distances[currentIndex]
    }

    /**
     * Returns an index i in currentIndex..pointCount-1 with distances[i] <= target < distances[i +
     * 1], or an exact match. It reads mid - 1, so the target must be at least
     * distances[currentIndex], which updateHead supplies when its rates are non-negative.
     */
    private fun findIndex(distance: Float): Int {
        var start = currentIndex
        var end = pointCount - 1
        while (start < end) {
            val mid = (start + end) / 2
            if (distances[mid] == distance) {
                return mid
            } else if (distances[mid] < distance) {
                if (distances[mid + 1] > distance) {
                    return mid
                } else {
                    start = mid + 1
                }
            } else {
                if (distances[mid - 1] < distance) {
                    return mid - 1
                } else {
                    end = mid - 1
                }
            }
        }
        return start
    }

    private fun scheduleFrame(delay: Long = 0) {
        if (frameRunnable != null) {
            return
        }
        frameRunnable = createFrameRunnable()
        handler.postDelayed(frameRunnable!!, delay)
    }

    private fun createFrameRunnable() = object : Runnable {
        override fun run() {
            // Reposting before updateHead keeps frames going until cancelFrames removes them.
            handler.postDelayed(this, 16)
            updateHead()
            refresher.invalidate()
        }
    }

    private fun cancelFrames() {
        // Removes every post on this renderer's handler; frameRunnable stays set, so scheduleFrame
        // does nothing afterwards.
        handler.removeCallbacksAndMessages(null)
    }

}
