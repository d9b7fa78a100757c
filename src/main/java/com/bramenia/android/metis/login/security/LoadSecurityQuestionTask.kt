/*
 * Fetches the question for a ticket, then stores the ticket and question on the activity and shows
 * the question step.
 */
package com.bramenia.android.metis.login.security

import unnamed.ApiException
import unnamed.SecurityTicket

private class LoadSecurityQuestionTask(
    private val ticket: SecurityTicket,
    private val activity: AccountSecurityActivity
) {
    suspend fun run() {
        val question = SecurityApis.fetchSecurityQuestion(ticket).question()
            ?: throw ApiException(message = "尚未设置密保问题，请联系老师")
        activity.ensureSessionActive()
        activity.ticket = ticket
        activity.currentQuestion = question
        activity.selectedAnswers.clear()
        activity.showQuestionStep()
    }
}
