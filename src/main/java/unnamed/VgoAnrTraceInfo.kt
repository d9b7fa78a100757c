/*
 * Holds the logcat text, VM info and thread list of an ANR trace; each field is nullable.
 */
package unnamed

data class VgoAnrTraceInfo(
    val logcat: String?,
    val vmInfo: String?,
    val threads: List<ThreadInfo>?
)
