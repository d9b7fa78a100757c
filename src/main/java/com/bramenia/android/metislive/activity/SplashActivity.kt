/*
 * Serves only as a launch surface with the splash layout: onCreate opens the main page through
 * Navigator and finishes at once, so the activity does not remain open.
 */
package com.bramenia.android.metislive.activity

import android.os.Bundle
import android.view.View
import com.bramenia.android.metis.activitybase.BaseActivity
import com.bramenia.android.metislive.teacher.R
import unnamed.ActivityLifecycleTracker
import unnamed.ContentViewProvider
import unnamed.Navigator

class SplashActivity : BaseActivity(), ContentViewProvider {

    override fun initContentView() {
        setContentView(getLayoutRes())
    }

    override fun getContentView(): View? = findViewById(android.R.id.content)

    fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        super.onCreate(savedInstanceState)
        // Called without an intent string, unlike the cold-start path of the scheme route.
        Navigator.openMainPage(this)
        finish()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
