package com.bramenia.android.metis.login.security

private class LoadQuestionsTask(
    private val activity: AccountSecurityActivity,
    private val input: SecurityInput,
    private val input1: SecurityInput
) {
    suspend fun run() {
        val questions = SecurityApis.fetchSecurityQuestions()
        activity.setQuestions(questions)
        activity.ensureSessionValidFor()
        // An empty list leaves the current question null.
        activity.setCurrentQuestion(activity.getQuestions().firstOrNull())
        activity.getSelectedAnswers().clear()
        // Both inputs are cleared so answers from a previous question don't carry over.
        input.value = ""
        input1.value = ""
        activity.showQuestionStepFor()
    }
}
