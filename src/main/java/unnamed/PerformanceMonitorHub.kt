/*
 * Broadcasts performance events to registered listeners: app and activity speed, call info, CPU
 * and thread overload, large images, samples, lag and network diagnosis. Listeners are added
 * through addMonitor and held only by weak references in a copy-on-write set. Each callback walks
 * that set and calls the same method on every listener that is still reachable.
 */
package unnamed

import com.bramenia.android.apm.model.ActivitySpeedBean
import com.bramenia.android.apm.model.AppSpeedBean
import com.bramenia.android.apm.model.CpuOverloadBean
import com.bramenia.android.apm.model.LagSampleBean
import com.bramenia.android.apm.model.NetDiagnosisResult
import com.bramenia.android.apm.model.NetImageBean
import com.bramenia.android.apm.model.PerformanceSampleBean
import com.bramenia.android.apm.model.ThreadOverloadBean
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Fans every callback out to all registered monitors, so the hub can be handed to producers as a
 * single PerformanceListener.
 */
object PerformanceMonitorHub : PerformanceListener {

    /**
     * Each dispatch iterates a snapshot, so a monitor added during a callback first hears the next
     * event; cleared references stay in the set and are skipped.
     */
    val monitors: MutableSet<WeakReference<PerformanceListener>> = CopyOnWriteArraySet()

    override fun onAppSpeed(appSpeed: AppSpeedBean) {
        monitors.forEach { ref ->
            ref.get()?.onAppSpeed(appSpeed)
        }
    }

    override fun onCallInfo(callInfo: CallInfo) {
        monitors.forEach { ref ->
            ref.get()?.onCallInfo(callInfo)
        }
    }

    override fun onActivitySpeed(activitySpeed: ActivitySpeedBean) {
        monitors.forEach { ref ->
            ref.get()?.onActivitySpeed(activitySpeed)
        }
    }

    override fun onCpuOverload(cpuOverload: CpuOverloadBean) {
        monitors.forEach { ref ->
            ref.get()?.onCpuOverload(cpuOverload)
        }
    }

    override fun onThreadOverload(threadOverload: ThreadOverloadBean) {
        monitors.forEach { ref ->
            ref.get()?.onThreadOverload(threadOverload)
        }
    }

    override fun onBigImage(bigImage: NetImageBean) {
        monitors.forEach { ref ->
            ref.get()?.onBigImage(bigImage)
        }
    }

    override fun onPerformanceSample(sample: PerformanceSampleBean) {
        monitors.forEach { ref ->
            ref.get()?.onPerformanceSample(sample)
        }
    }


    override fun onLag(lag: LagSampleBean) {
        monitors.forEach { ref ->
            ref.get()?.onLag(lag)
        }
    }

    override fun onNetDiagnosis(diagnosisResult: NetDiagnosisResult) {
        monitors.forEach { ref ->
            ref.get()?.onNetDiagnosis(diagnosisResult)
        }
    }

    /**
     * WeakReference compares by identity, so adding the same monitor twice stores two entries and
     * it receives each event twice; the caller must keep a strong reference or it stops receiving.
     */
    fun addMonitor(monitor: PerformanceListener) {
        monitors.add(WeakReference(monitor))
    }

}
