/*
 * A task that sends drained usage samples by calling reportUsage.
 */
package unnamed

/**
 * 异步上报资源使用采样的任务
 */
class UsageFlushTask
    : SafeRunnable() {
    override fun runSafely() {
        PerformanceReporter.reportUsage()
    }
}
