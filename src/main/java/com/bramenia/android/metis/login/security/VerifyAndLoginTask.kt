package com.bramenia.android.metis.login.security

import unnamed.ApiException

private class VerifyAndLoginTask(
    private val input: SecurityInput,
    private val input1: SecurityInput,
    private val activity: AccountSecurityActivity
) {
    suspend fun run() {
        val phone = input.value
        val ticket = SecurityApis.fetchResetTicket(phone, input1.value)
        activity.ensureSessionValidFor()
        // An expired ticket is rejected unless isFlowChange() is true; a blank ticket is always
        // rejected.
        if (ticket.ticket.isBlank() || (!activity.isFlowChange() && ticket.expireAt <= System.currentTimeMillis())) {
            throw ApiException()
        }
        activity.setPhone(phone)
        activity.setTicketCode(ticket.ticket)
        activity.setTicketExpiresAt(ticket.expireAt)
        // Clears the code input once it has been spent on the ticket.
        input1.value = ""
        activity.showPasswordStepFor()
    }
}
