/*
 * Runs the config's optional leftAction when invoked; a null leftAction makes the call do nothing.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

internal class CallbackInvoker(
    private val config: CorrectCompositionScoreAndSuggestionReviewFragment.OperationConfig,
) : () -> Unit {
    override fun invoke() {
        config.leftAction?.invoke()
    }
}
