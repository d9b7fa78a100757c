/*
 * Redirects setOnClickListener calls on android.view.View through a Lancet proxy, so the view
 * receives a ClickListenerWrapper around the caller's listener.
 */
package com.bramenia.android.metis.thoth.fragment.teacherreview

import android.view.View

import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object ViewOnClickProxy {
    /** Wraps a non-null click listener before it is set on the view. */
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
        // Wrapping happens only for a non-null listener, since null is the request to remove the
        // current listener.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Passing null through leaves the view with no click listener.
            view.setOnClickListener(listener)
        }
    }
}
