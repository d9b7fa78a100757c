/*
 * Wraps every non-null click listener set on a View in ClickListenerWrapper before passing it to
 * setOnClickListener, and passes null through unchanged; the Lancet annotations mark it as a proxy
 * for View.setOnClickListener.
 */
package com.bramenia.android.metis.stateview

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object ClickListenerProxy {
    @TargetClass(value = "android.view.View")
    @Proxy("setOnClickListener")
    @JvmStatic
    fun setClickListenerSafely(view: View, l: View.OnClickListener?) {
        if (l != null) {
            view.setOnClickListener(ClickListenerWrapper(l))
        } else {
            view.setOnClickListener(l)
        }
    }
}
