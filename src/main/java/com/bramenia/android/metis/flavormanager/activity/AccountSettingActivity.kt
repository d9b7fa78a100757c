/*
 * Account settings screen with two cells, phone and password. Each cell opens its own setting page
 * through UrlNavigator. On every resume, the screen attaches the click handlers again and reloads
 * both hints from AccountManager. As a result, a change made on either setting page shows up when
 * the user comes back.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.view.View
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.flavormanager.databinding.ActivityAccountSettingBinding
import unnamed.AccountManager
import unnamed.UrlNavigator

class AccountSettingActivity : BaseActivity() {

    internal lateinit var viewBinding: ActivityAccountSettingBinding
        private set

    /**
     * Sets viewBinding, which updateHints reads. This must happen before the first onResume.
     */
    override fun initContentView() {
        viewBinding = ActivityAccountSettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    private fun onCellAccountClick(activity: AccountSettingActivity, view: View) {
        UrlNavigator.openPhoneSetting(activity)
    }

    private fun onCellPasswordClick(activity: AccountSettingActivity, view: View) {
        UrlNavigator.openPasswordSetting(activity)
    }

    private fun updateHints() {
        val activity = this@AccountSettingActivity
        viewBinding.cellAccount.setOnClickListener {
            onCellAccountClick(
                activity,
                it
            )
        }
        viewBinding.cellPassword.setOnClickListener {
            onCellPasswordClick(
                activity,
                it
            )
        }

        // The phone cell's hint is refreshed from AccountManager each time the screen resumes.
        viewBinding.cellAccount.setHint(AccountManager.getPhone(true))
        // The hint shows one of two fixed labels, depending on whether a password exists.
        viewBinding.cellPassword.setHint(if (AccountManager.hasPassword()) "修改" else "未设置")
    }

    /**
     * Resuming covers the return from the phone or password page, so the hints reflect any change
     * made there.
     */
    override fun onResume() {
        super.onResume()
        updateHints()
    }
}
