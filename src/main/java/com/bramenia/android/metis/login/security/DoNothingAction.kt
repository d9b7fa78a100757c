/*
 * A shared stateless action that does nothing when invoked.
 */
package com.bramenia.android.metis.login.security

private object DoNothingAction : () -> Unit {
    override fun invoke() {}
}
