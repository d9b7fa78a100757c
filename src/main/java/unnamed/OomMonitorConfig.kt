/*
 * Holds the thresholds and intervals for an OOMMonitor, created through the nested Builder. The
 * Builder keeps defaults in its fields, and build() copies them into a new config. Heap and thread
 * thresholds left null are resolved at build time from device-dependent defaults. Those defaults
 * are computed once per process by lazy values in the companion.
 */
package unnamed

import android.os.Build
import com.kwai.koom.javaoom.monitor.OOMMonitor

class OomMonitorConfig(val analysisMaxTimesPerVersion: Int, val analysisPeriodPerVersion: Int,
                       val heapThreshold: Float, val fdThreshold: Int, val threadThreshold: Int,
                       val deviceMemoryThreshold: Float, val maxOverThresholdCount: Int,
                       val forceDumpJavaHeapMaxThreshold: Float, val forceDumpJavaHeapDeltaThreshold: Int,
                       val loopInterval: Long, val enableHprofDumpAnalysis: Boolean,
                       hprofUploader: HprofUploader?, val reportUploader: FileSink?) : TypedMarker<OOMMonitor>() {
    fun getHprofUploader(): HprofUploader? {
        return null
    }

    class Builder {
        companion object {
            /**
             * Computed on first access and cached for the process. The ratio shrinks as the
             * maximum Java heap grows; for example, a 384 MB max heap falls in the middle band and
             * gives 0.85.
             */
            private val heapThresholdLazy = lazy {

                val maxHeap = SizeUnit.Megabytes.bytesToMegabytes(Runtime.getRuntime().maxMemory())
                when {
                    maxHeap < 246 -> 0.9f // x < 246 MB
                    maxHeap < 502 -> 0.85f // 246 <= x < 502 MB
                    else -> 0.8f // x >= 502 MB
                }
            }
            /**
             * Gives 750 threads unless the ROM name is EMUI on API 26 or lower, where 450 is used.
             * The result is cached after first use.
             */
            private val threadThresholdLazy = lazy { if (RomUtils.getRomName() == "EMUI" && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) 450 else 750 }

            private fun computeDefaultHeapThreshold(): Float {
                return heapThresholdLazy.value
            }

            private fun computeDefaultThreadThreshold(): Int {
                return threadThresholdLazy.value
            }
        }

        private var analysisMaxTimesPerVersion: Int = 5
        /**
         * This is 15 days in milliseconds: 15*24*60*60*1000 = 1,296,000,000, which fits within Int
         * range.
         */
        private var analysisPeriodPerVersion: Int = 15 * 24 * 60 * 60 * 1_000
        /**
         * Null means build() substitutes the heap-size-based default.
         */
        private var heapThreshold: Float? = null
        // Not passed on to the built config
        private var reservedThreshold: Int = 3_650_000
        private var fdThreshold: Int = 1_000
        /**
         * Null means build() substitutes the ROM-based default.
         */
        private var threadThreshold: Int? = null
        private var deviceMemoryThreshold: Float = 0.05f
        private var maxOverThresholdCount: Int = 3
        private var forceDumpJavaHeapMaxThreshold: Float = 0.9f
        private var forceDumpJavaHeapDeltaThreshold: Int = 350_000
        /**
         * 15 seconds, expressed in milliseconds.
         */
        private var loopInterval: Long = 15 * 1_000L
        private var enableHprofDumpAnalysis: Boolean = true
        private var reportUploader: FileSink? = null

        fun setEnableHprofDumpAnalysis(enable: Boolean) = apply { this.enableHprofDumpAnalysis = enable }

        fun setReportUploader(reportUploader: FileSink) = apply { this.reportUploader = reportUploader }

        /**
         * Each call creates a new config from the current field values, and the hprofUploader
         * argument is passed as null.
         */
        fun build() = OomMonitorConfig(
                analysisMaxTimesPerVersion,
                analysisPeriodPerVersion,
                heapThreshold ?: computeDefaultHeapThreshold(),
                fdThreshold,
                threadThreshold ?: computeDefaultThreadThreshold(),
                deviceMemoryThreshold,
                maxOverThresholdCount,
                forceDumpJavaHeapMaxThreshold,
                forceDumpJavaHeapDeltaThreshold,
                loopInterval,
                enableHprofDumpAnalysis,
                null,
                reportUploader
        )
    }
}
