/*
 * Submitting and Submitted are singletons; Error is a data class, so two Errors with equal flag
 * and text compare equal.
 */
package unnamed

/**
 * What [FeedbackViewModel] reports while a feedback is sent: Submitting once the request starts,
 * then Submitted, or Error (with the server's message to show when toast is true).
 */
sealed class FeedbackState {
    object Submitting : FeedbackState()

    object Submitted : FeedbackState()

    data class Error(val toast: Boolean, val toastText: String?) : FeedbackState()
}
