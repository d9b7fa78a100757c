/*
 * Coroutine with a Unit result that attaches to its parent job and starts either active or lazy,
 * depending on the flag.
 */
package unnamed

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

@OptIn(InternalCoroutinesApi::class)
open class ActiveContextJob(
    parentContext: CoroutineContext, active: Boolean
) : AbstractCoroutine<Unit>(parentContext, true, active) {
    /**
     * Sends the failure to the context's exception handler, and returning true marks the failure
     * as handled.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        handleCoroutineException(context, exception)
        return true
    }
}
