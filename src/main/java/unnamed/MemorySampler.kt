/*
 * Holds the latest memory readings for a page and turns them into a MemSampleBean of event type
 * "mem". update stores the byte counts, and createSampleBean then converts each one to megabytes.
 * If update has not run, every field reads 0.
 */
package unnamed

import com.bramenia.android.apm.model.BaseSampleBean
import com.bramenia.android.apm.model.MemSampleBean

class MemorySampler(pageName: String) : BaseEvent(pageName) {

    companion object {
        /**
         * Bytes in one megabyte, 1,048,576.
         */
        private const val ONE_MB = 1024 * 1024
    }

    override val eventType: String
        get() = "mem"

    override fun createSampleBean(): BaseSampleBean {
        return MemSampleBean(
            deviceTotalMemory = totalMem.toMegabytes(),
            deviceAvailableMemory = javaMem.toMegabytes(),
            pss = nativeMem.toMegabytes(),
            uss = codeMem.toMegabytes(),
            jvmUsedMemory = graphicsMem.toMegabytes(),
            jvmMaxMemory = stackMem.toMegabytes(),
            nativeUsedMemory = otherMem.toMegabytes()
        )
    }

    private fun Long.toMegabytes(): Float {
        // The division is on Long, so the fraction is dropped before formatting: 3,670,016 bytes
        // (3.5 MB) gives 3.
        return decimalFormat.format(this / ONE_MB).toFloat()
    }

    private var javaMem: Long = 0

    private var nativeMem: Long = 0

    private var codeMem: Long = 0

    private var stackMem: Long = 0

    private var graphicsMem: Long = 0

    private var otherMem: Long = 0

    private var totalMem: Long = 0

    //单位 byte
    fun update(
        totalMem: Long,
        javaMem: Long,
        nativeMem: Long,
        codeMem: Long,
        stackMem: Long,
        graphicsMem: Long,
        otherMem: Long
    ) {

        this.totalMem = totalMem
        this.javaMem = javaMem
        this.nativeMem = nativeMem
        this.codeMem = codeMem
        this.stackMem = stackMem
        this.graphicsMem = graphicsMem
        this.otherMem = otherMem
        // value is incremented only after all seven fields are stored.
        value++
    }

}
