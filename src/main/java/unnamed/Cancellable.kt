/*
 * Declares a single no-argument cancel operation for implementers to provide.
 */
package unnamed

interface Cancellable {
    fun cancel()
}
