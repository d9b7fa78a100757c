// Stand-in for the page China Mobile's one-tap login SDK shows (the app's host of the carrier's
// auth page; the SDK is not served). The carrier SDK stand-in never offers one-tap login, so
// nothing starts this page: it only keeps the agreement box state the custom view sets.
package com.bramenia.android.metis.login.activity

import androidx.fragment.app.FragmentActivity

class QuickLoginAuthActivity : FragmentActivity() {

    /** The carrier page's agreement box. */
    var isAgreementChecked = false
        private set

    /** Ticks (or unticks) the carrier page's agreement box, as after the app's agreement dialog. */
    fun verifyCheckAgreement(checked: Boolean) {
        isAgreementChecked = checked
    }
}
