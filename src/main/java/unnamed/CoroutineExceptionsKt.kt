/*
 * Reports an uncaught coroutine exception to each registered handler, then dispatches it with its
 * coroutine context attached as a suppressed exception.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // use additional extension handlers
    for (handler in ServiceRegistry2.getServiceProviders()) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            ServiceRegistry2.dispatchUncaught(combineExceptions(exception, t))
        }
    }
    try {
        addSuppressed(exception, ContextException(context))
    } catch (t: Throwable) {
        // a failure to attach the context is ignored
    }

    ServiceRegistry2.dispatchUncaught(exception)
}
