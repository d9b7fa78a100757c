/*
 * Reports the process's live threads: an estimated count taken from the root thread group, and the
 * names of all threads the runtime returns stack traces for.
 */
package unnamed

object ThreadStats {

    /**
     * The count is an estimate, since threads may start or end while it is taken.
     */
    @JvmStatic
    fun activeThreadCount(): Int {
        // Climbs to the root thread group so the count covers every group, not just the current
        // one.
        var threadGroup: ThreadGroup? = Thread.currentThread().threadGroup
        while (threadGroup?.parent != null) {
            threadGroup = threadGroup.parent
        }

        // Yields zero only if the current thread has no group.
        return threadGroup?.activeCount() ?: 0
    }

    @JvmStatic
    fun getThreadNames(): List<String> {
        // Names come from all live threads that have stack traces, so duplicates are possible.
        return Thread.getAllStackTraces().keys.map {
            it.name
        }
    }
}
