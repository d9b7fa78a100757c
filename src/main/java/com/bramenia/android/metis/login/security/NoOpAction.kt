/*
 * Another shared stateless action that does nothing when invoked.
 */
package com.bramenia.android.metis.login.security

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
