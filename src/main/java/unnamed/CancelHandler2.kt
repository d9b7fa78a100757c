/*
 * A BaseHandler that can be called with a nullable Throwable; subclasses supply onCancel for the
 * cause.
 */
package unnamed

import kotlin.Unit

abstract class CancelHandler2 : BaseHandler(), Function1<Throwable?, Unit> {
    abstract fun onCancel(cause: Throwable?)
}
