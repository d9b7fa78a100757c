/*
 * On invoke, hands the child a cancellation cause derived from the job, ignoring the given cause.
 */
package unnamed

/* 将 job 的取消原因传给 child */
internal class ChildCancelHandler(
    @JvmField val child: CancellableTask<*>
) : JobNodeBase() {
    override fun invoke(cause: Throwable?) {
        child.parentCancelled(child.cancellationCause(job))
    }
}
