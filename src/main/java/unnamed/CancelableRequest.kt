/*
 * Declares a request that can be cancelled and given a result listener.
 */
package unnamed

interface CancelableRequest {
    fun cancel()
    fun setResultListener(listener: LaunchResult)
}
