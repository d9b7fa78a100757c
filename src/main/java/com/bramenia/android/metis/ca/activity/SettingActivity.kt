/*
 * Builds the settings screen: the about cell, logout, help center, an account cell and two
 * web-page links. The account cell and logout visibility depend on role and account state. They
 * are rebuilt each time LoginManager.userFlow emits, so they follow login changes while the screen
 * is open.
 */
package com.bramenia.android.metis.ca.activity

import android.os.Bundle
import androidx.core.view.isVisible
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metis.ca.databinding.ActivitySettingBinding
import unnamed.AccountManager
import unnamed.ActivityLifecycleTracker
import unnamed.ActivityUtils
import unnamed.ApkUpdater
import unnamed.AppContainer
import unnamed.FeatureConfigHelper
import unnamed.LoginManager
import unnamed.RefreshEvent
import unnamed.ActivityRouterContext
import unnamed.ActivityRouter
import unnamed.PageRouter
import unnamed.UrlNavigator
import unnamed.toRouteUri
import androidx.lifecycle.lifecycleScope

class SettingActivity : BaseActivity() {

    private lateinit var viewBinding: ActivitySettingBinding

    override fun initContentView() {
        viewBinding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // Collection is tied to lifecycleScope, so it stops when the activity is destroyed. Each
        // emission reruns refreshAccountSection.
        lifecycleScope.launchWhenCreated {
            LoginManager.userFlow()
                .collect { event ->
                    onUserChanged(event)
                }
        }
        setupListeners()
    }

    private fun setupListeners() {
        viewBinding.cellAbout.setLableText("关于${AppContainer.appName}")
        viewBinding.cellAbout.setHint(
            if (ApkUpdater.hasNewVersion()) {
                "最新版本号：" + ApkUpdater.getCurrentVersionName()
            } else {
                AppConfig.channel
            }
        )
        viewBinding.cellAbout.setOnClickListener {
            ActivityRouter.openAbout(this)
        }
        viewBinding.btnLogout.setOnClickListener {
            // The home route is opened only from the callback handed to logout, after that call
            // hands control back.
            LoginManager.logout(fragmentActivity) {
                PageRouter.open(ActivityRouterContext(fragmentActivity), "/home".toRouteUri())
            }
        }
        // Only visibility depends on the flag; the click listener is attached either way.
        viewBinding.cellHelp.isVisible = FeatureConfigHelper.isHelpCenterEnabled()
        viewBinding.cellHelp.setOnClickListener {
            ActivityRouter.openHelpCenter(this)
        }
        refreshAccountSection()
        viewBinding.personalInfoList.setOnClickListener {
            // Opened with a title bar and cookies, unlike the SDK list below, which passes false
            // for both; both pass an empty title.
            ActivityRouter.openWebPage(
                ActivityUtils.getContext(this),
                "",
                AppContainer.personalInfoListUrl(),
                isBar = true,
                cookie = true,
            )
        }
        viewBinding.thirdSharedSdkList.setOnClickListener {
            ActivityRouter.openWebPage(
                ActivityUtils.getContext(this),
                "",
                AppContainer.thirdSharedSdkListUrl(),
                isBar = false,
                cookie = false,
            )
        }
    }

    /**
     * Safe to call repeatedly because each call replaces the label and click listener. The teacher
     * branch does not touch the hint, so only the student branch sets the password status of "修改"
     * or "未设置".
     */
    private fun refreshAccountSection() {
        if (AppContainer.isTeacher()) {
            viewBinding.cellAccount.setLableText("账号设置")
            viewBinding.cellAccount.setOnClickListener {
                ActivityRouter.openAccountSettings(this)
            }
        } else {
            viewBinding.cellAccount.setLableText("登录密码")
            viewBinding.cellAccount.setHint(if (AccountManager.hasPassword()) "修改" else "未设置")
            viewBinding.cellAccount.setOnClickListener {
                UrlNavigator.openPasswordSetting(this)
            }
        }

        // Recomputed on every refresh, so the button hides once account info is gone.
        viewBinding.btnLogout.isVisible = AccountManager.hasAccountInfo()
    }

    private fun onUserChanged(event: RefreshEvent) {
        // Every event triggers the same full refresh, whatever its content.
        refreshAccountSection()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
