package unnamed

import kotlin.coroutines.CoroutineContext

public fun handleCoroutineExceptionFallback(context: CoroutineContext, exception: Throwable) {
    // use additional extension handlers
    for (handler in serviceProviders) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            dispatchUncaught(combineExceptions(exception, t))
        }
    }
    try {
        exception.addSuppressed(ContextException(context))
    } catch (t: Throwable) {
        // a failure to attach the context is ignored
    }

    dispatchUncaught(exception)
}
