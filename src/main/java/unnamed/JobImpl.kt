/*
 * Builds a completable job that joins its parent through r0 in the constructor and then caches in
 * c whether any job up the chain answers i0 true. The walk follows n0 links for as long as they
 * are df0 values. Its own i0 reports that cached flag, and l0 always answers true.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletableJob
import kotlin.Unit

@PublishedApi
internal open class JobImpl(parent: Job?) : h93(true), CompletableJob {
    init {
        r0(parent)
    }

    /**
     * Initialized after the init block, so r0(parent) has already run when U0 is evaluated.
     */
    @JvmField
    val c: Boolean = U0()

    // True when some ancestor job along the parent chain handles exceptions
    fun U0(): Boolean {
        // A parent that is not a df0 ends the walk with false.
        var parentJob = (n0() as? df0)?.D() ?: return false
        while (true) {
            if (parentJob.i0()) return true
            parentJob = (parentJob.n0() as? df0)?.D() ?: return false
        }
    }

    /**
     * Completes by handing Unit to w0 and answering its result.
     */
    override fun c(): Boolean = w0(Unit)

    override fun i0(): Boolean = c

    override fun l0(): Boolean = true
}
