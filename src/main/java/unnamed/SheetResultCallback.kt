/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package unnamed

/**
 * Told what a picker dialog hands back: Success with the chosen item, or Cancel with none.
 */
fun interface SheetResultCallback<T> {
    fun onResult(result: FeedbackResult<T>)
}
