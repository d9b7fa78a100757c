/*
 * Carries one detected lag, with its duration, detection threshold and the stack captured at the
 * longest interval, and turns it into a LagSampleBean whose event type is "lag".
 */
package unnamed

import com.bramenia.android.apm.model.LagSampleBean

class LagSampleEvent(
    val page: String,
    val duration: Long, // 卡顿时长
    val threshold: Int, // 检测卡顿的阈值
    val stacktraceCount: Int, // 元素数量限制
    val maxDurationStacktrace: Array<out StackTraceElement> // 某一个间隔下拿到的日志
) : BaseEvent(page) {

    /**
     * Recomputed on every read, so each call maps the whole stack array to strings again.
     */
    private val stackTraceStrings: List<String>
        get() = maxDurationStacktrace.map { it.toString() }

    override fun createSampleBean(): LagSampleBean {
        return LagSampleBean(
            threshold,
            duration,
            stackTraceStrings,
            stacktraceCount
        ).apply {
            // Timestamp and page are read when the bean is created, not when the event was built.
            timestamp = TimeUtils.now()
            this.page = PageTracker.currentPage()
        }
    }

    override val eventType: String
        get() = "lag"
}
