/*
 * Shows a screen with no title bar that hosts a VirtualEnvWebFragment in its container. It reports
 * create and resume events to ActivityLifecycleTracker.
 */
package com.bramenia.android.vgo.virtual.env.kit.activity

import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import unnamed.ActivityLifecycleTracker
import unnamed.ViewIds6
import unnamed.VirtualEnvKitLayouts
import unnamed.VirtualEnvWebFragment

class VirtualEnvListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleTracker.onActivityCreate(this)
        // requestWindowFeature must come before any content is set, so it runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        setContentView(VirtualEnvKitLayouts.virtual_env_kit_activity_fragment_container)
        // Each create replaces the container with a new fragment, including after recreation.
        val actionFragment = VirtualEnvWebFragment()
        supportFragmentManager.beginTransaction()
            .replace(ViewIds6.fragment_container, actionFragment)
            .commit()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.onActivityResume(this)
    }
}
