/*
 * Buffers performance samples in an unbounded blocking queue. It signals a listener once the queue
 * reaches a set size, and the listener can then drain it through drainSamples. It also holds the
 * latest app speed reading as a volatile field.
 */
package unnamed

import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

object PerformanceQueue {

    private val queue: BlockingQueue<PerformanceSampleBean> = LinkedBlockingQueue()

    /**
     * Starting at Int.MAX_VALUE effectively disables flushing until setThreshold lowers it.
     */
    private var threshold: Int = Int.MAX_VALUE

    private var flushListener: PerformanceFlushListener? = null

    @Volatile
    var appSpeed: AppSpeedBean? = null

    fun enqueue(bean: PerformanceSampleBean) {

        queue.offer(bean)

        // Fires on every enqueue while the size stays at or above the threshold. For example, with
        // a threshold of 50 and no draining, onFlush runs at 50, 51, 52 and so on.
        if (queue.size >= threshold) flushListener?.onFlush()
    }

    fun drainSamples(c: MutableList<PerformanceSampleBean>) {

        queue.drainTo(c)
    }

    fun setThreshold(threshold: Int) {

        this.threshold = threshold
    }

    fun setFlushListener(listener: PerformanceFlushListener?) {

        flushListener = listener
    }
}
