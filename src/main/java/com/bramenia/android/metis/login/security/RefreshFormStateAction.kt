/*
 * Recomputes the password form's state: the button is enabled only when not submitting and both
 * fields pass the check chosen by useSixDigit, and both inputs are locked while submitting.
 */
package com.bramenia.android.metis.login.security

import com.bramenia.android.metis.ui.attribute.view.MetisButton
import unnamed.PasswordValidator

private class RefreshFormStateAction(
    private val useSixDigit: Boolean,
    private val passwordInput: SecurityInput,
    private val confirmInput: SecurityInput,
    private val button: MetisButton,
    private val activity: AccountSecurityActivity
) : () -> Unit {
    override fun invoke() {
        // With useSixDigit, both values must pass isSixDigitPassword; otherwise any pair of
        // non-empty values counts as filled.
        val filled = if (useSixDigit) {
            val validator = PasswordValidator
            validator.isSixDigitPassword(passwordInput.getValue()) && validator.isSixDigitPassword(confirmInput.getValue())
        } else {
            passwordInput.getValue().isNotEmpty() && confirmInput.getValue().isNotEmpty()
        }
        button.isEnabled = !activity.submitting && filled
        passwordInput.setInputEnabled(!activity.submitting)
        confirmInput.setInputEnabled(!activity.submitting)
    }
}
