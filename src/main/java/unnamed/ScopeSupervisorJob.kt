/*
 * Job whose childCancelled returns false, declining cancellation from failed children.
 */
package unnamed

class ScopeSupervisorJob : BaseJob {
    constructor(parent: Deferred?) : super(parent)
    override fun childCancelled(cause: Throwable): Boolean {
        return false
    }
}
