package unnamed

import androidx.annotation.WorkerThread

/**
 * Blocking lookup, so callers must stay off the main thread.
 */
interface DnsResolver {
    /**
     * Resolve the given hostname to a list of [DnsEntry]s
     */
    @WorkerThread
    fun resolve(hostname: String): List<DnsEntry>
}
