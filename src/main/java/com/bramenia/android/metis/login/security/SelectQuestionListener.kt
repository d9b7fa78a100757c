package com.bramenia.android.metis.login.security

private class SelectQuestionListener(private val activity: AccountSecurityActivity) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        onQuestionSelected(p1)
    }

    fun onQuestionSelected(index: Int) {
        // Ignored during submission or after finishing; index must be within the questions list.
        if (activity.isSubmitting || activity.isFinished) return
        activity.setCurrentQuestion(activity.getQuestions()[index])
        activity.getSelectedAnswers().clear()
        activity.showQuestionStepFor()
    }
}
