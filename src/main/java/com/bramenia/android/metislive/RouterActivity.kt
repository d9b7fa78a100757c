/*
 * A transparent activity that reads a link from its intent, hands it to PageRouter and finishes at
 * once.
 */
package com.bramenia.android.metislive

import android.os.Bundle
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metislive.teacher.R
import unnamed.ActivityRouterContext
import unnamed.ActivityLifecycleTracker
import unnamed.PageRouter

/**
 * Opens the page a deep link or push names (the intent's data, or the first of a push's "push_uri"
 * urls a route takes), or a WeChat jump's "url" extra, through the page router, then closes.
 */
class RouterActivity : BaseActivity() {

    override fun initContentView() {
        setContentView(R.layout.activity_transparent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // The intent's data takes precedence over the "url" extra.
        val url = intent.data?.toString() ?: intent.getStringExtra("url")
        val pushUrls = intent.getStringArrayExtra("push_uri")
        // Push urls are used only when neither the data nor the extra gives a non-empty url.
        if (url.isNullOrEmpty() && pushUrls != null) {
            PageRouter.handle(this, pushUrls.toList())
        } else if (!url.isNullOrEmpty()) {
            PageRouter.open(ActivityRouterContext(this), url)
        }
        // Finishes in every case, even when nothing was opened.
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
