/*
 * Exchanges the phone and SMS code for a reset ticket, checks it, stores phone, ticket and expiry
 * on the activity, clears the code field and moves to the password step.
 */
package com.bramenia.android.metis.login.security

import unnamed.ApiException

private class VerifyAndLoginTask(
    private val phoneInput: SecurityInput,
    private val codeInput: SecurityInput,
    private val activity: AccountSecurityActivity
) {
    suspend fun run() {
        val phone = phoneInput.getValue()
        val ticket = SecurityApis.fetchResetTicket(phone, codeInput.getValue())
        activity.ensureSessionActive()
        // An expired ticket is rejected unless isChangeFlow is true; a blank ticket is always
        // rejected.
        if (ticket.ticket.isBlank() || (!activity.isChangeFlow && ticket.expireAt <= System.currentTimeMillis())) {
            // An expireAt equal to the current time counts as expired; a rejection leaves activity
            // state and the code field unchanged.
            throw ApiException()
        }
        activity.phone = phone
        activity.ticketCode = ticket.ticket
        activity.ticketExpiresAt = ticket.expireAt
        codeInput.setValue("")
        activity.showPasswordStep()
    }
}
