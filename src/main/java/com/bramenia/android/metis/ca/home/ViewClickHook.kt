/*
 * Hooks View.setOnClickListener at build time, so each listener passed to it is wrapped in a
 * ClickListenerWrapper before the view receives it.
 */
package com.bramenia.android.metis.ca.home

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

@Suppress("unused")
object ViewClickHook {

    // Woven in place of View.setOnClickListener; non-null listeners get wrapped.
    @Proxy("setOnClickListener")
    @TargetClass(scope = Scope.LEAF, value = "android.view.View")
    @JvmStatic
    fun setNullSafeClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener skips wrapping and goes through as is, so clearing a click listener
            // still works.
            view.setOnClickListener(listener)
        }
    }
}
