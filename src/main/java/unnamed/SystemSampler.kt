/*
 * Parses the first line of /proc/stat and the stat line of this process. Any exception, such as a
 * missing file or an unparsable number, is caught and becomes -1 with the flag set.
 */
package unnamed

import java.io.File

/**
 * Reads CPU time in jiffies from /proc: the whole system's and this process's. Each result pairs
 * the time with a failure flag; a failed read gives -1 and true (before Android O the files are
 * readable, later /proc/stat is not).
 */
object SystemSampler {

    /** Total CPU time of the system: the sum of the "cpu" line of /proc/stat. */
    fun sampleSystemCpuTime(): Pair<Long, Boolean> {
        return try {
            val line = File("/proc/stat").bufferedReader().use { it.readLine() }
            val fields = line.trim().split(Regex("\\s+"))
            // "cpu user nice system idle iowait irq softirq ..."
            val total = fields.drop(1).take(7).sumOf { it.toLong() }
            Pair(total, false)
        } catch (e: Exception) {
            Pair(-1L, true)
        }
    }

    /** CPU time used by this process: utime + stime + cutime + cstime of /proc/self/stat. */
    fun sampleProcessCpuTime(): Pair<Long, Boolean> {
        return try {
            val stat = File("/proc/self/stat").readText()
            // The name field may hold spaces, so fields are counted after its closing ')'; the
            // first one after it is field 3 (state), utime is field 14.
            val fields = stat.substring(stat.lastIndexOf(')') + 1).trim().split(Regex("\\s+"))
            // After the ')', index 0 is field 3, so indices 11 to 14 are fields 14 to 17.
            val total = (11..14).sumOf { fields[it].toLong() }
            Pair(total, false)
        } catch (e: Exception) {
            Pair(-1L, true)
        }
    }
}
