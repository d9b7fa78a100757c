package com.bramenia.android.metis.webapi.impl.activity

import android.os.Bundle
import com.bramenia.android.vgo.webapp.GeneralShareWebAppActivity
import unnamed.ActivityLifecycleTracker
import unnamed.VirtualFrontendEnvManager

open class GeneralShareWebAppActivityProxy: GeneralShareWebAppActivity() {
    override fun getUrl(): String {
        // Falls back to the unmodified URL whenever getReplacedUrl returns null, so the page always
        // loads something.
        return VirtualFrontendEnvManager.getReplacedUrl(super.getUrl()) ?: super.getUrl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 这里记下一下
        ActivityLifecycleTracker.onActivityCreate(this)
        // The tracker is notified before super.onCreate, so it sees the activity before any
        // base-class setup runs.
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // 这里记下一下
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
