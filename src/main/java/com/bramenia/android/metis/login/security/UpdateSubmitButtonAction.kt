package com.bramenia.android.metis.login.security

import com.bramenia.android.metis.ui.attribute.view.MetisButton
import unnamed.PasswordValidator

/**
 * Recomputes the submit button state from two inputs and the submitting flag.
 */
private class UpdateSubmitButtonAction(
    private val button: MetisButton,
    private val activity: AccountSecurityActivity,
    private val input: SecurityInput,
    private val input1: SecurityInput
) : () -> Unit {
    override fun invoke() {
        val validator = PasswordValidator
        // Enabled only while no submit is in flight and both inputs pass the isAllSymbols check.
        val enabled = !activity.submitting && validator.isAllSymbols(input.getValue()) && validator.isAllSymbols(input1.getValue())
        button.isEnabled = enabled
    }
}
