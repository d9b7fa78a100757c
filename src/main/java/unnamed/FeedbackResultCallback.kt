/*
 * Single-method listener that receives one OperationResult per call.
 */
package unnamed

interface FeedbackResultCallback {
    fun onResult(result: OperationResult)
}
