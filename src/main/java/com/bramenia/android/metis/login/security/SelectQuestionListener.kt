/*
 * Maps a picked index to the current question, clears the answers and redraws the question step.
 */
package com.bramenia.android.metis.login.security

private class SelectQuestionListener(private val activity: AccountSecurityActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onQuestionSelected(p1)
    }

    fun onQuestionSelected(index: Int) {
        if (activity.submitting || activity.finished) return
        // index must lie within the bounds of questions.
        activity.currentQuestion = activity.questions[index]
        activity.selectedAnswers.clear()
        activity.showQuestionStep()
    }
}
