package com.bramenia.android.metislive.activity

import android.content.Intent
import android.os.Bundle
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metislive.RouterActivity
import com.bramenia.android.metislive.teacher.R
import unnamed.ActivityLifecycleTracker
import unnamed.ContentViewProvider

/**
 * App 应用协议代理页面
 */
class SchemeRouterActivity : BaseActivity(), ContentViewProvider {
    override fun initContentView() {
        setContentView(getLayoutRes())
    }

    fun getLayoutRes() = R.layout.activity_transparent

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        if (Intent.ACTION_VIEW == intent.action || "${fragmentActivity.applicationInfo.packageName}.action.push" == intent.action) {
            intent.setClass(this@SchemeRouterActivity, RouterActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
