/*
 * Shows a feedback dialog fragment and reports its outcome, reduced to SUCCESS or FAILED, either
 * through a callback or as the result of a suspend call. The suspend path wraps its continuation
 * in a callback, so both paths go through showFeedback and dispatchResult.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import com.bramenia.android.metis.feedback.FeedbackConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FeedbackLauncher {

    /**
     * Suspends until the dialog reports a result. If the dialog never calls back, the caller stays
     * suspended until it is cancelled.
     */
    suspend fun showFeedbackAwait(fragmentManager: FragmentManager, feedbackConfig: FeedbackConfig): OperationResult {
        return suspendCancellableCoroutine { continuation ->
            showFeedback(fragmentManager, feedbackConfig, FeedbackContinuationCallback(continuation))
        }
    }

    fun showFeedback(fragmentManager: FragmentManager, feedbackConfig: FeedbackConfig, callback: FeedbackResultCallback?) {
        val dialogFragment = FeedbackDialog()
            .setFeedbackConfig(feedbackConfig)
            .setCallback {
                dispatchResult(callback, it)
            }
        dialogFragment.show(fragmentManager, "TAG_FEEDBACK_FRAGMENT")
    }

    private fun dispatchResult(callback: FeedbackResultCallback?, result: FeedbackResult<*>) {
        // Any result whose isSuccess is false maps to FAILED, whatever its payload type. With a
        // null callback, the result is dropped.
        callback?.onResult(if (result.isSuccess) OperationResult.SUCCESS else OperationResult.FAILED)
    }

    private class FeedbackContinuationCallback(private val continuation: CancellableContinuation<OperationResult>) : FeedbackResultCallback {

        override fun onResult(result: OperationResult) {
            // A result that arrives after cancellation is dropped.
            if (continuation.isCancelled) {
                return
            }
            continuation.resume(result)
        }
    }
}
