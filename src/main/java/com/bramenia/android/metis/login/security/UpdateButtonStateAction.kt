/*
 * Enables the button only when the activity is not submitting and at least one answer is selected.
 */
package com.bramenia.android.metis.login.security

import com.bramenia.android.metis.ui.attribute.view.MetisButton

private class UpdateButtonStateAction(
    private val button: MetisButton,
    private val activity: AccountSecurityActivity
) : () -> Unit {
    override fun invoke() {
        val enabled = !activity.submitting && activity.selectedAnswers.isNotEmpty()
        button.isEnabled = enabled
    }
}
