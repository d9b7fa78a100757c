/*
 * Base activity that logs each lifecycle callback. In onCreate it asks the subclass to set the
 * content view, then styles the status bar. Styling is skipped for NONE. LIGHT passes true to
 * setStatusBarMode and any other value passes false.
 */
package com.bramenia.android.metis.activitybase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import unnamed.LifecycleLogger
import unnamed.ThemeMode
import unnamed.WindowHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * It is read once in onCreate, so an override must already hold its value by then.
     */
    open var statusBarStyle: ThemeMode = ThemeMode.LIGHT

    val fragmentActivity: FragmentActivity get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LifecycleLogger.log(this, "onCreate")
        // This runs after super.onCreate and before the window setup.
        initContentView()
        if (statusBarStyle != ThemeMode.NONE) {
            WindowHelper.setupWindow(window)
            WindowHelper.setStatusBarMode(
                this,
                window.decorView,
                statusBarStyle == ThemeMode.LIGHT
            )
        }
    }

    abstract fun initContentView()

    override fun onDestroy() {
        super.onDestroy()
        LifecycleLogger.log(this, "onDestroy")
    }

    override fun onPause() {
        super.onPause()
        LifecycleLogger.log(this, "onPause")
    }

    override fun onResume() {
        super.onResume()
        LifecycleLogger.log(this, "onResume")
    }

    override fun onStart() {
        super.onStart()
        LifecycleLogger.log(this, "onStart")
    }

    override fun onStop() {
        super.onStop()
        LifecycleLogger.log(this, "onStop")
    }
}
