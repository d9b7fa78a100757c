/*
 * Keeps a process-wide flag for whether the youth and privacy agreements are accepted, and
 * registers an AgreementState provider with ServiceRegistry. The provider reads the flag on each
 * call, so changes made after init() are seen.
 */
package com.bramenia.android.metislive.main

import androidx.annotation.Keep
import unnamed.AgreementState
import unnamed.ServiceRegistry

@Keep
object PrivacyMethodTrackManager {
    /**
     * Stays false until updatePrivacyPolicyAgreed is called.
     */
    var areYouthAndPrivacyAgreementsAccepted = false
    fun init() {
        ServiceRegistry.register(AgreementState::class.java, AgreementStateProvider())
    }

    fun updatePrivacyPolicyAgreed(privacyPolicyAgreed: Boolean) {
        areYouthAndPrivacyAgreementsAccepted = privacyPolicyAgreed
    }

    internal class AgreementStateProvider : AgreementState {

        /**
         * @return whether the youth and privacy agreements are accepted
         */
        override fun isYouthAndPrivacyAccepted(): Boolean {
            return areYouthAndPrivacyAgreementsAccepted
        }
    }
}
