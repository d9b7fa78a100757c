/*
 * Extends the shared WeChat entry activity only to report lifecycle events to
 * ActivityLifecycleTracker; creation is reported before super.onCreate runs, and resume after
 * super.onResume finishes.
 */
package com.bramenia.android.metislive.teacher.wxapi

import android.os.Bundle

import unnamed.ActivityLifecycleTracker

public class WXEntryActivity : com.bramenia.android.metis.ca.wechat.WXEntryActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
    }

    public override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
