package unnamed

/**
 * Told what a picker dialog hands back: Success with the chosen item, or Cancel with none.
 */
fun interface ResultCallback7<T> {
    fun onResult(result: FeedbackResult<T>)
}
