/*
 * Callback with one no-argument method for reporting an error.
 */
package unnamed

interface ErrorCallback {
    fun onError()
}
