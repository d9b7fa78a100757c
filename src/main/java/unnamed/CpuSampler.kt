/*
 * Holds the latest CPU reading for a page, turns it into a sample bean, and raises an overload
 * report when the rate reaches the configured threshold. Callers push each reading through update.
 * update stores the three values, increments the inherited value counter and then checks the
 * threshold. The overload path captures the main thread's stack, wraps it in a CpuOverloadBean and
 * sends that one bean to both the reporter and the monitor hub.
 */
package unnamed

import android.os.Looper
import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.CpuSampleBean
import com.bramenia.android.apm.model.ThreadInfoBean

class CpuSampler(
    pageName: String,
) : BaseEvent(pageName) {
    private var currentCpuRate = 0.0
    private var appCpuTime = 0L
    private var cpuCount = 0

    override val eventType: String
        get() = "cpu"

    override fun createSampleBean(): BaseSampleBean {
        return CpuSampleBean().also {
            // The rate is formatted with the inherited decimalFormat and then parsed back, so the
            // stored float keeps only the precision that format keeps.
            val formatRate = decimalFormat.format(currentCpuRate)
            it.cpu = formatRate.toFloat()
            it.appCpuTime = appCpuTime
            it.cpuCount = cpuCount
        }
    }

    private fun checkThreshold() {
        // The comparison is >=, so a rate exactly equal to the threshold also counts as an
        // overload.
        if (currentCpuRate >= ApmConfigHolder.getCpuThreshold()) {
            reportOverload(currentCpuRate)
        }
    }

    /**
     * 如果超阈值，必要字段有cpu（当前cpu使用值），主线程堆栈
     */
    private fun captureMainThreadStack(cpu: Float): List<ThreadInfoBean> {
        val threads = mutableListOf<ThreadInfoBean>()
        // Only the main thread is sampled, even though the result is a list; each of its stack
        // frames becomes one string.
        val mainThread = Looper.getMainLooper().thread
        val stackTrace = mainThread.stackTrace
        threads.add(
            ThreadInfoBean(
                mainThread.name,
                cpu,
                stackTrace.map { it.toString() },
            )
        )
        return threads
    }

    private fun reportOverload(cpuRate: Double) {
        val cpuCostList = captureMainThreadStack(cpuRate.toFloat())
        val overLoadBean = CpuOverloadBean(
            pageName,
            cpuRate.toFloat(),
            TimeUtils.getSyncedTime(),
            cpuCostList
        )
        // The reporter receives the bean first, then the hub.
        PerformanceReporter.reportCpuOverload(overLoadBean)
        PerformanceMonitorHub.onCpuOverload(overLoadBean)
    }

    /**
     * @param cpuRate CPU使用率
     * @param appCpuTime 进程已消耗的CPU时间
     * @param cpuCount CPU核心数
 */
    fun update(cpuRate: Double, appCpuTime: Long, cpuCount: Int) {
        this.currentCpuRate = cpuRate
        this.appCpuTime = appCpuTime
        this.cpuCount = cpuCount
        // The counter is bumped before the threshold check, so any overload report for this
        // reading comes after the update.
        value++
        checkThreshold()
    }
}
