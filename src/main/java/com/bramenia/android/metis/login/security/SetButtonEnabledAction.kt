/*
 * An action that sets the given button to disabled on every invocation.
 */
package com.bramenia.android.metis.login.security

import com.bramenia.android.metis.ui.attribute.view.MetisButton

private class SetButtonEnabledAction(private val button: MetisButton) : () -> Unit {
    override fun invoke() {
        button.isEnabled = false
    }
}
