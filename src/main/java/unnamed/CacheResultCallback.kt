/*
 * Callback with one method taking the page-to-cache comparison result as a boolean.
 */
package unnamed

/** Answers whether a fetched page matches its locally cached copy. */
interface CacheResultCallback {
    fun onResult(matches: Boolean)
}
