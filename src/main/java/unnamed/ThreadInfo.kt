/*
 * Holds a thread's name and stack traces and orders threads: main first, then names starting with
 * RenderThread, then Binder, then all others, with ties broken by name. Ordering reads only the
 * name, while equality and hashing also use both stack trace lists.
 */
package unnamed

class ThreadInfo(
    val name: String,
    val rawStackTrace: List<String>,
    val stackTrace: List<StackTraceElement>?
) : Comparable<ThreadInfo> {
    override operator fun compareTo(other: ThreadInfo): Int {
        // A zero priority result falls back to plain string order of names; for example,
        // "Binder:1" against "Binder:2" gives a negative result.
        return compareThreadPriority(other = other).takeUnless { it == 0 } ?: name.compareTo(other.name)
    }

    /**
     * @param other Other thread
     * @return Negative if this thread is ordered before the given thread ("main", then "RenderThread*",
     * then "Binder*"), positive if it is ordered after it, zero if neither takes precedence
     */
    fun compareThreadPriority(other: ThreadInfo): Int {
        // main comes before everything else, and two threads named main tie.
        if (name == "main") {
            return if (other.name == "main") 0 else -1
        }
        if (other.name == "main") {
            return 1
        }

        when {
            // Each group is tested for this side and then the other, so "RenderThread" against
            // "Binder_3" returns -1 here.
            name.startsWith("RenderThread") -> {
                return if (other.name.startsWith("RenderThread")) 0 else -1
            }
            other.name.startsWith("RenderThread") -> {
                return 1
            }
            name.startsWith("Binder") -> {
                return if (other.name.startsWith("Binder")) 0 else -1
            }
            other.name.startsWith("Binder") -> {
                return 1
            }
        }
        // Neither name is in a ranked group, so neither comes first, and compareTo then orders by
        // name.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ThreadInfo) {
            return false
        }
        val otherInfo = other
        if (name != otherInfo.name) return false
        if (rawStackTrace != otherInfo.rawStackTrace) return false
        if (stackTrace != otherInfo.stackTrace) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares with the 31 multiplier, and counts a
     * null stackTrace as 0.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + rawStackTrace.hashCode()
        result = 31 * result + (stackTrace?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VgoThreadInfo(name=$name, rawStackTrace=$rawStackTrace, stackTrace=$stackTrace)"
    }
}
