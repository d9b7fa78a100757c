/*
 * Ties a child job to the inherited job: invoke reports that job's cancellation to the child, and
 * childCancelled passes a child's failure up to it.
 */
package unnamed

import kotlinx.coroutines.Job

class ChildHandleNode(
    @JvmField val childJob: ChildJob
) : ContentBase(), ChildHandle {
    override fun getParent(): Job = job
    override fun invoke(cause: Throwable?) { childJob.parentCancelled(job) }
    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)
}
