/*
 * Web page screen that reads a title and a URL from the intent extras "title" and "url". The back
 * key first steps back through the page history and closes the activity only when the history is
 * empty.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.os.Bundle
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metis.flavormanager.databinding.ActivityUserPrivacyAgreementDetailBinding
import unnamed.WebViewConfigurator

internal class UserPrivacyAgreementDetailWebActivity : BaseActivity() {

    internal lateinit var viewBinding: ActivityUserPrivacyAgreementDetailBinding
        private set

    override fun initContentView() {
        viewBinding = ActivityUserPrivacyAgreementDetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    private fun setupWebView() {
        WebViewConfigurator.configure(viewBinding.webView)
        viewBinding.titleBar.setTitle(intent.getStringExtra("title"))
        // Callers must put a "url" extra in the intent, because the non-null assertion throws if
        // it is absent.
        viewBinding.webView.loadUrl(intent.getStringExtra("url")!!)
    }

    /**
     * Each back press undoes one page in the history. Only when no history is left does the
     * default back handling close the screen.
     */
    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * setupWebView needs viewBinding to have been inflated by initContentView before this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWebView()
    }
}
