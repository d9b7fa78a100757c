/*
 * An exception whose message is its coroutine context's text. It records no stack trace, and the
 * transient context is skipped by Java serialization.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ContextException(@Transient val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String {
        return context.toString()
    }

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray() // always empty for this exception
        return this
    }
}
