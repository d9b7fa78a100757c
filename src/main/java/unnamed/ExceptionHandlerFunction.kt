/*
 * Declares apply, taking an exception, a value and a context, returning R.
 */
package unnamed

interface ExceptionHandlerFunction<P1, P2, P3, R> : ResultHolder<R> {
    fun apply(exception: P1, p2: P2, coroutineContext: P3): R
}
