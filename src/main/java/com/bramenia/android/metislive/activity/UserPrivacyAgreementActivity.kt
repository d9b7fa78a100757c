/*
 * Shows the pre-use agreement screen, with a branded subtitle, a description linking the user
 * agreement, privacy policy and child privacy policy, and agree and disagree buttons. Agreeing
 * saves consent, hands the device id to crash reporting, reopens any pending intent string passed
 * in, and then closes. Disagreeing only closes.
 */
package com.bramenia.android.metislive.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.appconfig.AppConfig
import com.bramenia.android.metislive.databinding.ActivityUserPrivacyAgreementBinding
import unnamed.ActivityLifecycleTracker
import unnamed.AppContainer
import unnamed.CrashReportHub
import unnamed.HtmlTextUtil
import unnamed.Navigator
import unnamed.TextLinesBinder
import unnamed.UrlNavigator
import unnamed.PrivacySettings
import unnamed.WindowHelper

/**
 * 使用前的协议相关声明页面
 */
class UserPrivacyAgreementActivity : BaseActivity() {

    /**
     * Inflated on first access, so initContentView and initViews work on the same view hierarchy.
     */
    private val binding by lazy { ActivityUserPrivacyAgreementBinding.inflate(LayoutInflater.from(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        WindowHelper.setup(this, true)
        initViews()
    }

    override fun initContentView() {
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }

    private fun initViews() {
        binding.subTitle.text = "感谢您使用${AppContainer.brandName()}的产品和服务："
        HtmlTextUtil.setHtmlText(
            binding.tvDesc,
            "请您在使用前仔细阅读\n" +
                    "<a href=\"${AppContainer.userAgreementUrl()}\">《${AppContainer.userAgreementName()}》</a>、" +
                    "<a href=\"${AppContainer.privacyUrl()}\">《${AppContainer.privacyName()}》</a>\n" +
                    "、<a href=\"${AppContainer.childPrivacyUrl()}\">《${AppContainer.childPrivacyName()}》</a>并充分理解相关条款。${AppContainer.brandName()}会通过《隐私政策》帮助您了解我们的手机如何收集、使用、存储个人信息的情况，以及您享有的相关权利。",
            object : TextLinesBinder {
                override fun bindLines(textView: TextView, lines: List<String>?) {
                    // A tap on any link opens the user agreement with the first entry of lines, or
                    // with null when lines is null.
                    UrlNavigator.openUserAgreement(this@UserPrivacyAgreementActivity, lines?.get(0))
                }
            },
            false
        )
        binding.tvAgree.setOnClickListener {
            // Disabled at once, so extra taps before finish() can't save consent or reopen the
            // pending intent twice.
            binding.tvAgree.isEnabled = false
            PrivacySettings.setPrivacyAgreed(true)
            CrashReportHub.setDeviceId(AppConfig.deviceId)
            // This extra is optional; without it the screen just finishes after consent is saved.
            intent.getStringExtra("RESUME_INTENT_STR")?.also {
                Navigator.openResumeIntent(this@UserPrivacyAgreementActivity, it)
            }
            finish()
        }
        binding.tvDisagree.setOnClickListener {
            // Nothing is saved here, so the consent flag keeps its earlier value.
            finish()
        }
    }
}
