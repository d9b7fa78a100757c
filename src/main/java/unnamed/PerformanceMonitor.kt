/*
 * Collects fps, CPU and memory samples on a SamplingThread and turns qualifying ticks into
 * PerformanceSampleBean reports. ensureStarted builds the thread and, when sampling is enabled,
 * the samplers. Every other entry point reads the lateinit sampleThread, so ensureStarted must run
 * first. Activity resume and pause are posted to the thread as message codes and come back through
 * onSampling, which passes them to every sampler. On a tick each sampler is released; if fps
 * averages above zero, the sample is enqueued, checked against the thread-count threshold and
 * passed to PerformanceMonitorHub.
 */
package unnamed

import android.app.Activity

import com.bramenia.android.apm.model.CpuSampleBean
import com.bramenia.android.apm.model.FpsSampleBean
import com.bramenia.android.apm.model.MemSampleBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean

object PerformanceMonitor : SamplingThread.SamplingCallback, LifecycleCallbacks2, ActivityLifecycleCallbacks {

    /**
     * ensureStarted skips initialisation once this is true.
     */
    private var started = false
    /**
     * Filled only when ApmConfigHolder enables sampling; when empty, the tick, resume and pause
     * handlers do nothing.
     */
    private lateinit var samplers: MutableList<ActivityLifecycleCallback>
    private lateinit var fpsSampler: FpsMonitor
    private lateinit var memSampler: ActivityMemoryMonitor
    /**
     * Latest non-null memory sample, from which the report's memory fields are copied.
     */
    private lateinit var memSampleBean: MemSampleBean
    private lateinit var cpuSampler: CpuMemorySampler
    private lateinit var sampleThread: SamplingThread

    /**
     * Reads the lateinit sampleThread, so a resume before ensureStarted throws.
     */
    override fun onActivityResumed(activity: Activity) {
        sampleThread.sendMessage(3, activity)
        sampleThread.sendTick()
    }

    override fun onActivityPaused(activity: Activity) {
        sampleThread.sendMessage(4, activity)
    }

    override fun onActivityCreated(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onStart() {
        sampleThread.startSampling()
    }

    /**
     * onStart only restarts the sampling thread, whereas stopping also stops fpsSampler.
     */
    override fun onStop() {
        sampleThread.stopSampling()
        fpsSampler.stopMonitoring()
    }

    // Message codes: 1 = sample tick, 2 = release fps, 3 = activity resumed, 4 = activity paused
    override fun onSampling(what: Int, data: Any?) {
        // Codes other than 1 to 4 are ignored.
        when (what) {
            1 -> {
                onSampleTick()
            }
            2 -> {
                fpsSampler.onRelease()
            }
            3 -> {
                notifyResumed(data)
            }
            4 -> {
                notifyPaused(data)
            }
        }
    }

    fun ensureStarted() {
        if (started) {
            return
        }
        initSamplers()
    }

    private fun notifyResumed(data: Any?) {
        // Non-Activity data becomes null, and samplers still receive that null.
        val activity = data as? Activity
        if (samplers.isNotEmpty()) {
            samplers.forEach {
                it.onActivityAttached(activity)
                it.onRelease()
            }
        }
    }

    private fun notifyPaused(data: Any?) {
        val activity = data as? Activity
        if (samplers.isNotEmpty()) {
            samplers.forEach {
                it.onActivityDetached(activity)
            }
        }
    }

    private fun onSampleTick() {
        // fpsSampler is set only when samplers were added, so this check also guards the
        // fpsSampler read below.
        if (samplers.isNotEmpty()) {
            samplers.forEach {
                it.onRelease()
            }
            val sampleData = fpsSampler.getSampleData()
            // A tick with avgFps 0 still releases every sampler but reports nothing.
            if (sampleData != null && (sampleData as FpsSampleBean).avgFps > 0) {
                reportPerformance()
            }
        }
    }

    private fun reportPerformance() {
        val page = PageTracker.currentPage()
        val sample = collectSample()
        val bean = PerformanceSampleBean(
            page,
            sample
        )
        // The sample is enqueued before the thread check and the hub notification.
        PerformanceQueue.enqueue(bean)
        if (ApmConfigHolder.isThreadEnabled()) {
            // collectSample builds exactly one Data entry, so the first entry holds the thread
            // count.
            val data = bean.payload?.firstOrNull()
            if (data != null) {
                reportThreadOverload(data.threadCount)
            }
        }
        PerformanceMonitorHub.onPerformanceSample(bean)
    }

    private fun reportThreadOverload(threadCount: Int) {
        // The threshold is inclusive: with a threshold of 100, a count of 100 reports.
        if (threadCount >= ApmConfigHolder.getThreadThreshold()) {
            val page = PageTracker.currentPage()
            val threads = ThreadStats.getThreadNames()
            val bean = ThreadOverloadBean(
                page,
                threads,
                TimeUtils.now()
            )
            PerformanceReporter.reportThreadOverload(bean)
            PerformanceMonitorHub.onThreadOverload(bean)
        }
    }

    private fun collectSample(): List<PerformanceSampleBean.Data> {
        val samples = ArrayList<PerformanceSampleBean.Data>()
        val data = PerformanceSampleBean.Data()
        data.android = PerformanceSampleBean.AndroidDetail()
        data.timestamp = TimeUtils.now()
        // When the CPU sample is null, these fields are left as Data sets them.
        val cpuBean = cpuSampler.getSampleBean() as CpuSampleBean?
        if (cpuBean != null) {
            data.cpu = cpuBean.cpu
            data.cpuCount = cpuBean.cpuCount
            data.android?.appCpuTime = cpuBean.appCpuTime
        }
        val memBean = memSampler.sampleBean as MemSampleBean?
        if (memBean != null) {
            // The stored sample outlives this call and is read for each field below.
            memSampleBean = memBean
            data.deviceTotalMemory = memSampleBean.deviceTotalMemory
            data.deviceAvailableMemory = memSampleBean.deviceAvailableMemory
            data.android?.let {
                it.pss = memSampleBean.pss
                it.uss = memSampleBean.uss
                it.jvmMaxMemory = memSampleBean.jvmMaxMemory
                it.jvmUsedMemory = memSampleBean.jvmUsedMemory
                it.nativeUsedMemory = memSampleBean.nativeUsedMemory
            }
        }
        val fpsBean = fpsSampler.getSampleData() as FpsSampleBean?
        if (fpsBean != null) {
            data.fps = fpsBean.avgFps
        }
        // Thread and file-descriptor counts are read directly, so they are filled even when
        // sampler beans are null.
        data.threadCount = ThreadStats.activeThreadCount()
        data.android?.let {
            it.fdCount = ProcessStats.getOpenFileCount()
            it.fdMax = ProcessStats.getMaxOpenFiles()
        }
        samples.add(data)
        return samples
    }

    private fun initSamplers() {
        // The thread is built even when sampling is disabled, so lifecycle callbacks still have a
        // target.
        sampleThread = SamplingThread(this, ApmConfigHolder.getTrackInterval().toLong())
        samplers = ArrayList()
        if (ApmConfigHolder.isSampleEnabled()) {
            fpsSampler = FpsMonitor()
            samplers.add(fpsSampler)

            cpuSampler = CpuMemorySampler()
            samplers.add(cpuSampler)

            memSampler = ActivityMemoryMonitor()
            samplers.add(memSampler)
        }

        // Listeners are registered and sampling starts only when at least one sampler exists.
        if (samplers.isNotEmpty()) {
            PageTracker.addListener(this)
            PageTracker.addStateListener(this)
            sampleThread.startSampling()
        }

        // Set even when no sampler was created, so a disabled configuration is not initialised
        // again.
        started = true
    }

    fun hasMemoryData(): Boolean {
        // started and the initialisation check guard the lateinit access, since memSampler is
        // unset if sampling was disabled.
        return (started && ::memSampler.isInitialized && memSampler.isHighUsage)
    }
}
