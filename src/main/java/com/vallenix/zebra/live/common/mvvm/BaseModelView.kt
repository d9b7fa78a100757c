/*
 * Gives view-side code an injected activity. injectActivity must run before lifecycleScope or
 * getViewModel, which both read the lateinit fragmentActivity and throw if it is unset.
 */
package com.vallenix.zebra.live.common.mvvm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bramenia.android.metis.data.common.UnProguard
import unnamed.RateLimitedLogger
import unnamed.ReplayLogger

open class BaseModelView : UnProguard {
    /**
     * The tag is the runtime subclass name, or empty for anonymous classes.
     */
    val logger: ReplayLogger by lazy {
        RateLimitedLogger.forTagAndSection(this::class.simpleName ?: "")
    }

    lateinit var fragmentActivity: FragmentActivity

    fun injectActivity(fragmentActivity: FragmentActivity) {
        this.fragmentActivity = fragmentActivity
    }

    val lifecycleScope get() = fragmentActivity.lifecycleScope

    /**
     * The view model is scoped to the activity, so repeated calls get the same instance for each
     * class.
     */
    inline fun <reified T : ViewModel> getViewModel(): T {
        return ViewModelProvider(fragmentActivity).get(T::class.java)
    }
}
