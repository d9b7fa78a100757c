/*
 * A continuation that caches its intercepted form. intercepted asks the context's interceptor once
 * and stores the result, and releaseIntercepted hands that result back and then marks the
 * continuation completed.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class SuspendContinuation(completion: Continuation<Any?>?, private val _context: CoroutineContext?) : CoroutineFunction(completion) {

    /**
     * Takes the context from completion, so with a null completion the context getter throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[CoroutineInterceptor]?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }


    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Always reset the `intercepted` field, only release if interception was used.
        if (intercepted != null && intercepted !== this) {
            context[CoroutineInterceptor]!!.releaseContinuation(intercepted)
        }
        // The field is set even without interception, so a later intercepted() returns the
        // completed marker instead of intercepting again.
        this.intercepted = CompletedContinuation
    }
}
