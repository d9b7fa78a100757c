/*
 * Enables the submit button only when not submitting and when both the password and the
 * confirmation pass PasswordValidator.isAllSymbols.
 */
package com.bramenia.android.metis.login.security

import com.bramenia.android.metis.ui.attribute.view.MetisButton
import unnamed.PasswordValidator

private class UpdateSubmitButtonAction(
    private val button: MetisButton,
    private val activity: AccountSecurityActivity,
    private val passwordInput: SecurityInput,
    private val confirmInput: SecurityInput
) : () -> Unit {
    override fun invoke() {
        // Both fields are checked on every call, and submitting alone forces the button off.
        val validator = PasswordValidator
        button.isEnabled = !activity.submitting && validator.isAllSymbols(passwordInput.getValue()) && validator.isAllSymbols(confirmInput.getValue())
    }
}
