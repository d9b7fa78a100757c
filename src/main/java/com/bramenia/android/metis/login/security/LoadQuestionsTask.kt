/*
 * Fetches all security questions and stores them on the activity, then resets the selection and
 * both inputs before showing the question step.
 */
package com.bramenia.android.metis.login.security

private class LoadQuestionsTask(
    private val activity: AccountSecurityActivity,
    private val input: SecurityInput,
    private val input1: SecurityInput
) {
    suspend fun run() {
        val questions = SecurityApis.fetchSecurityQuestions()
        activity.questions = questions
        activity.ensureSessionActive()
        // An empty list leaves currentQuestion null.
        activity.currentQuestion = activity.questions.firstOrNull()
        activity.selectedAnswers.clear()
        input.setValue("")
        input1.setValue("")
        activity.showQuestionStep()
    }
}
