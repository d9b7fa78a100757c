/*
 * Collects a memory snapshot for the attached activity each time onRelease runs and hands it to a
 * per-activity MemorySampler. onActivityAttached must run first, because it creates the sampler
 * and obtains the ActivityManager. onActivityDetached drops both, and after that onRelease does
 * nothing. The built sample is read through sampleBean, and isHighUsage reports whether the last
 * Java heap reading reached 80 percent of the maximum.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.bramenia.android.apm.model.BaseSampleBean

internal class ActivityMemoryMonitor : ActivityLifecycleCallback {
    private var sampler: MemorySampler? = null
    private var totalMemory: Long = 0
    private var availableMemory: Long = 0
    private var pssMemory: Long = 0
    private var privateDirtyMemory: Long = 0
    private var usedMemory: Long = 0
    private var maxMemory: Long = 0
    private var usagePercent = 0
    private var nativeHeapSize: Long = 0
    private var activityManager: ActivityManager? = null

    @Volatile
    private var highUsage = false
    private var systemMemoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
    private var debugMemoryInfo: Debug.MemoryInfo = Debug.MemoryInfo()
    override fun onActivityAttached(activity: Activity?) {
        sampler = MemorySampler(ProcessUtils.getActivityName(activity))
        activityManager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    }

    override fun onActivityDetached(activity: Activity?) {
        sampler = null
        activityManager = null
    }

    override fun onRelease() {
        if (sampler == null) {
            return
        }
        if (activityManager != null) {
            // When no ActivityManager was obtained, total and available memory keep their previous
            // values, which are zero until a first successful read.
            activityManager?.getMemoryInfo(systemMemoryInfo)
            totalMemory = systemMemoryInfo.totalMem
            availableMemory = systemMemoryInfo.availMem
        }
        // KB 转为字节
        pssMemory = Debug.getPss() shl 10
        Debug.getMemoryInfo(debugMemoryInfo)
        privateDirtyMemory = (debugMemoryInfo.dalvikPrivateDirty +
                debugMemoryInfo.nativePrivateDirty +
                debugMemoryInfo.otherPrivateDirty).toLong() shl 10
        maxMemory = Runtime.getRuntime().maxMemory()
        usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
        // This is used heap over maximum heap, truncated: 200 MB used of 256 MB gives 78, below
        // the threshold, while 210 MB gives 82.
        usagePercent = (100f * usedMemory / Runtime.getRuntime().maxMemory()).toInt()
        highUsage = usagePercent >= 80
        nativeHeapSize = Debug.getNativeHeapAllocatedSize()
        sampler?.update(
            totalMemory, availableMemory,
            pssMemory, privateDirtyMemory,
            maxMemory, usedMemory,
            nativeHeapSize
        )
    }

    val sampleBean: BaseSampleBean?
        get() = sampler?.buildSampleBean()

    val isHighUsage: Boolean
        get() = highUsage
}
