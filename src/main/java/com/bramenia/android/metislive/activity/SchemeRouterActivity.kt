/*
 * Takes VIEW links and push intents. Once start-up init has finished, it hands them to
 * RouterActivity; otherwise it passes the intent as a string through the main page. It always
 * closes itself.
 */
package com.bramenia.android.metislive.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metislive.RouterActivity
import com.bramenia.android.metislive.teacher.R
import unnamed.ActivityLifecycleTracker
import unnamed.ContentViewProvider
import unnamed.Navigator
import unnamed.PageRouter
import unnamed.StartupManager

/**
 * App 应用协议代理页面
 */
class SchemeRouterActivity : BaseActivity(), ContentViewProvider {
    override fun initContentView() {
        setContentView(getLayoutRes())
    }

    override fun getContentView(): View? = findViewById(android.R.id.content)

    fun getLayoutRes() = R.layout.activity_transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // The push action is built from the package name, so package a.b gives a.b.action.push;
        // any other action skips routing and only finishes.
        if (Intent.ACTION_VIEW == intent.action || "${applicationInfo.packageName}.action.push" == intent.action) {
            if (StartupManager.initFinished.value) {
                // The same intent is retargeted, so its data, extras and flags reach
                // RouterActivity unchanged.
                intent.setClass(this@SchemeRouterActivity, RouterActivity::class.java)
                startActivity(intent)
            } else {
                // A link before the gates and the start-up init (a cold start): through them, then this link again.
                // A String[] extra doesn't survive the intent string: the push's first url a route takes is the data.
                if (intent.data == null) intent.getStringArrayExtra("push_uri")?.firstOrNull { PageRouter.canOpen(Uri.parse(it)) }
                    ?.let { intent.data = Uri.parse(it) }
                Navigator.openMainPage(this, intent.toUri(0))
            }
        }
        // Runs on every path, so this page never stays on screen.
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
