/*
 * Callbacks through which a share handler reports success, cancellation, or a possibly null error.
 */
package unnamed

interface ChannelShareCallback {

    fun onSuccess()
    fun onCancel()
    /**
     * The error may be null.
     */
    fun onResult(error: FailureMarker?)

}
