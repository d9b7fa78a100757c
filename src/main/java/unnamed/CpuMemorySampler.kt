/*
 * Measures the app process's CPU use each time onRelease runs and passes the result to a
 * CpuSampler that exists only while an activity is attached; getSampleBean returns null otherwise.
 * On Oreo or later the percentage comes from ProcessStats and only process jiffies are tracked,
 * while earlier versions derive it from process and system jiffy deltas between calls. The
 * previous-sample fields survive activity changes, so a new activity's first sample is measured
 * against the old baseline.
 */
package unnamed

import android.app.Activity
import com.bramenia.android.apm.model.BaseSampleBean

class CpuMemorySampler : ActivityLifecycleCallback {

    private var sampler: CpuSampler? = null

    //上次采样的系统总cpu时间
    private var lastTimeSample: Long = 0

    //上次采样的进程cpu时间
    private var lastCpuSample: Long = 0

    //两次采样间的进程cpu时间差
    private var deltaValue = 0L

    //cpu使用率
    private var cpuUsage = 0.0

    //是否要关闭系统cpu采集
    private var isDisabled = false


    override fun onRelease() {
        if (isDisabled) {
            return
        }
        if (sampler == null) {
            return
        }
        if (ApmConfigHolder.isAndroidOreoOrLater) {
            // 使用新的采样方式
            cpuUsage = ProcessStats.getCpuUsage().toDouble()
            // 获取进程 CPU 占用时长
            val sampleProcResult = SystemSampler.sampleProcessCpuTime()
            val procJiffies = sampleProcResult.first
            // 两次采样进程 CPU 占用时长差值
            if (lastCpuSample > 0) {
                deltaValue = procJiffies - lastCpuSample
            }
            lastCpuSample = procJiffies
            sampler?.update(
                cpuUsage, deltaValue,
                Runtime.getRuntime().availableProcessors()
            )
        } else {
            sampleCpuUsage()
        }

    }


    private fun sampleCpuUsage() {
        // 获取系统 CPU 总时长
        val sampleSysResult = SystemSampler.sampleSystemCpuTime()
        // 获取进程 CPU 占用时长
        val sampleProcResult = SystemSampler.sampleProcessCpuTime()
        // A failure flag from either read sets isDisabled, after which onRelease returns at once;
        // only this pre-Oreo path sets it.
        isDisabled = sampleSysResult.second || sampleProcResult.second
        val sysJiffies = sampleSysResult.first
        val procJiffies = sampleProcResult.first

        // -1 marks a failed read; such a sample is dropped without moving the baseline.
        if (sysJiffies != -1L && procJiffies != -1L) {
            val sysCpuInterval: Long
            if (lastTimeSample == 0L || lastCpuSample == 0L) {
                sysCpuInterval = 0
            } else {
                // 得到两次采样系统 CPU 占用时长差值
                sysCpuInterval = sysJiffies - lastTimeSample
                // 得到两次采样进程 CPU 占用时长差值
                deltaValue = procJiffies - lastCpuSample
                // 计算 CPU 利用率
                if (sysCpuInterval > 0 && sampler != null) {
                    // Example: 50 process jiffies over 100 system jiffies on 4 cores gives 50 *
                    // 100 / 400 = 12.5 percent.
                    cpuUsage =
                        deltaValue * 100.0 / (sysCpuInterval * Runtime.getRuntime().availableProcessors())
                    sampler?.update(
                        cpuUsage, deltaValue,
                        Runtime.getRuntime().availableProcessors()
                    )
                }
            }
            // 记录系统、进程 CPU 占用时长
            lastTimeSample = sysJiffies
            lastCpuSample = procJiffies
        }
    }


    override fun onActivityAttached(activity: Activity?) {
        sampler = CpuSampler(ProcessUtils.getActivityName(activity))
    }

    override fun onActivityDetached(activity: Activity?) {
        sampler = null
    }

    fun getSampleBean(): BaseSampleBean? {
        return sampler?.buildSampleBean()
    }
}
