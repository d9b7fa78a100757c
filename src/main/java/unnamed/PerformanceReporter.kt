/*
 * Builds a parameter map for each performance event (startup, usage samples, lag, OOM, CPU and
 * thread overload, page load) and sends it through post, which adds shared fields before handing
 * it to AnalyticsReporter.Tracker.trackEnd. Usage samples collect in PerformanceQueue and are sent
 * later. An Activity stop and a flush callback both schedule a UsageFlushTask through
 * PerformanceThreads, and that task calls reportUsage. The serialization and file-reading helpers
 * log failures through FLog and return a fallback string.
 */
package unnamed

import android.app.Activity
import com.bramenia.android.metis.data.common.exception.JsonException
import com.facebook.common.logging.FLog
import com.google.gson.Gson
import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadInfoBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

/**
 * 性能包上报器
 */
object PerformanceReporter
    : ActivityLifecycleCallbacks,
        PerformanceFlushListener {

    /**
     * 上报基础埋点
     */
    fun reportBasicStart() {
        // The start event carries one sample with only the synced timestamp set, and goes to the
        // same usage endpoint as drained samples under a fixed page value.
        val data = listOf(
                PerformanceSampleBean.Data(timestamp = TimeUtils.getSyncedTime())
        )
        val json = serializePayload(data)
        val params = mutableMapOf(
                "page" to "yfd.apm.basic.start",
                "payload" to json
        )
        post("/event/performance/track/usage", params)
    }

    /**
     * Activity 停止时上报已记录的启动耗时，并刷新资源使用采样
     */
    override fun onActivityStopped(activity: Activity) {
        // Read then clear: a recorded startup bean is sent on the first stop after it is set, then
        // nulled so later stops do not repeat it, even when reportStartup drops it.
        PerformanceQueue.appSpeed?.let {
            reportStartup(it)
        }
        PerformanceQueue.appSpeed = null
        scheduleUsageFlush()
    }

    /**
     * 上报启动包
     *
     */
    fun reportStartup(data: AppSpeedBean) {
        // With speed tracking off, the bean is neither passed to PerformanceMonitorHub nor posted.
        if (!ApmConfigHolder.isSpeedEnabled()) {
            return
        }
        PerformanceMonitorHub.onAppSpeed(data)

        val params = mutableMapOf(
                "costs" to data.costs.toString()
        )
        post("/event/performance/track/startup", params)
    }

    fun scheduleUsageFlush() {
        PerformanceThreads.executeAsync(UsageFlushTask())
    }

    /**
     * 上报已采集的资源使用采样
     */
    fun reportUsage() {
        val samples = ArrayList<PerformanceSampleBean>()
        // drainSamples fills the local list from the queue, and an empty result means nothing is
        // sent.
        PerformanceQueue.drainSamples(samples)
        if (samples.size <= 0) {
            return
        }

        // Every drained entry goes into one request labeled with the first sample's page. For
        // example, samples A (page p1, 2 entries) and B (page p2, 3 entries) produce one post with
        // page p1 and 5 entries.
        val page = samples[0].page
        val data = arrayListOf<PerformanceSampleBean.Data>()
        samples.forEach {
            data.addAll(it.payload)
        }
        val json = serializePayload(data)
        val params = mutableMapOf(
                "page" to page,
                "payload" to json
        )
        post("/event/performance/track/usage", params)
    }

    /**
     * 上报卡顿
     */
    fun reportLag(lagSampleBean: LagSampleBean) {
        val params = mutableMapOf(
                "page" to lagSampleBean.page,
                "backtrace" to serializeBacktraces(lagSampleBean.stacktrace),
                "backtraceCount" to lagSampleBean.stacktraceCount.toString(),
                "timestamp" to lagSampleBean.timestamp.toString(),
                "duration" to lagSampleBean.duration.toString()
        )
        post("/event/performance/track/lag", params)
    }

    /**
     * 上报Java层级OOM
     */
    fun reportOom(file: File) {
        // Page and timestamp are read at report time, and an unreadable file gives an empty
        // backtrace.
        val params = mutableMapOf(
                "page" to PageTracker.currentPage(),
                "backtrace" to readFileContent(file),
                "timestamp" to TimeUtils.getSyncedTime().toString()
        )
        post("/event/performance/track/oom", params)
    }

    /**
     * 上报持续负载
     */
    fun reportCpuOverload(cpuOverloadBean: CpuOverloadBean) {
        val params = mutableMapOf(
                "cpu" to cpuOverloadBean.cpu.toString(),
                "threads" to serializeThreads(cpuOverloadBean.threads),
                "timestamp" to cpuOverloadBean.timestamp.toString()
        )
        post("/event/performance/track/cpuOverload", params)
    }

    /**
     * 将监控的对象进行序列化
     */
    fun serializePayload(payload: List<PerformanceSampleBean.Data>): String {
        // On JsonException the error is logged and the string "[]" is sent in place of the
        // payload.
        return try {
            Gson().toJson(payload)
        } catch (e: JsonException) {
            FLog.e("PerformanceReporter", e.message, e)
            "[]"
        }
    }

    fun serializeBacktraces(traces: List<String>): String {
        return try {
            Gson().toJson(traces)
        } catch (e: JsonException) {
            FLog.e("PerformanceReporter", e.message, e)
            "[]"
        }
    }

    fun serializeThreads(threads: List<ThreadInfoBean>): String {
        return try {
            Gson().toJson(threads)
        } catch (e: JsonException) {
            // Here a failure yields an empty string, not "[]".
            FLog.e("PerformanceReporter", e.message, e)
            ""
        }
    }

    @Throws(IOException::class)
    fun readFile(file: File): String {
        // Reads line by line and appends '\n' after each line, so a non-empty result always ends
        // in a newline and line separators become '\n'.
        val fis = FileInputStream(file)
        val brf = BufferedReader(InputStreamReader(fis))
        val stringBuffer = StringBuffer()
        var line = brf.readLine()
        while (line != null) {
            stringBuffer.append(line).append('\n')
            line = brf.readLine()
        }
        brf.close()
        fis.close()
        return stringBuffer.toString()
    }

    // Read errors are logged here and become an empty string, so reportOom still posts.
    fun readFileContent(file: File): String {
        return try {
            readFile(file)
        } catch (e: IOException) {
            FLog.e("PerformanceReporter", e.message, e)
            ""
        }
    }

    // The caller's map is changed in place, with sdkType and the cached config fields added after
    // the event-specific ones.
    fun post(url: String, params: MutableMap<String, String>) {
        params["sdkType"] = "1"
        ApmConfigHolder.copyCacheInto(params)
        AnalyticsReporter.Tracker.trackEnd(url, params)
    }

    /**
     * 上报页面加载耗时
     */
    fun reportPageLoad(activitySpeedBean: ActivitySpeedBean) {
        val params = mutableMapOf(
                "page" to activitySpeedBean.page,
                "costs" to activitySpeedBean.costs.toString()
        )
        post("/event/performance/track/pageload", params)
    }

    /**
     * 上报线程负载
     */
    fun reportThreadOverload(threadOverloadBean: ThreadOverloadBean) {
        val params = mutableMapOf(
                "page" to threadOverloadBean.page,
                "threads" to Gson().toJson(threadOverloadBean.threads),
                "timestamp" to threadOverloadBean.timestamp.toString()
        )
        post("/event/performance/track/threadOverload", params)
    }

    // A flush request takes the same scheduled path as an Activity stop.
    override fun onFlush() {
        scheduleUsageFlush()
    }
}
