/*
 * An action that finishes the given activity unless keepOpen was set when it was built.
 */
package com.bramenia.android.metis.login.security

private class FinishActivityAction(private val keepOpen: Boolean, private val activity: AccountSecurityActivity) : () -> Unit {
    override fun invoke() {
        if (!keepOpen) activity.finish()
    }
}
