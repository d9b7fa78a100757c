/*
 * Counts the cpuN entries under sysfs.
 */
package unnamed

import java.io.File

/**
 * CPU facts read from sysfs.
 */
object CpuInfo {
    /**
     * Whole-name match: cpu12 counts, but cpufreq and cpuidle don't.
     */
    private val CPU_DIR = Regex("cpu[0-9]+")

    /**
     * Number of cores listed under /sys/devices/system/cpu (cpu0, cpu1, ...), -1 when the
     * directory can't be read.
     */
    fun coreCount(): Int {
        return try {
            // listFiles returns null for an unreadable directory, which becomes -1; when no entry
            // matches, the result is 0.
            File("/sys/devices/system/cpu/").listFiles { file -> CPU_DIR.matches(file.name) }?.size ?: -1
        } catch (e: SecurityException) {
            -1
        }
    }
}
