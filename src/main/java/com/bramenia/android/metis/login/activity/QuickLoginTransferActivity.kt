/*
 * Opens an activity with no transition animation, reports it to ActivityLifecycleTracker, and
 * hands the intent extras to LoginTransfer. The layout comes from LoginConfig.
 */
package com.bramenia.android.metis.login.activity

import android.os.Bundle
import com.bramenia.android.metis.activitybase.BaseActivity
import unnamed.LoginConfig
import unnamed.ActivityLifecycleTracker
import unnamed.LoginTransfer

class QuickLoginTransferActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // When there are no extras, an empty Bundle is passed instead.
        LoginTransfer().transfer(this, intent.extras ?: Bundle())
    }

    override fun initContentView() {
        setContentView(LoginConfig.loginLayoutRes())
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
