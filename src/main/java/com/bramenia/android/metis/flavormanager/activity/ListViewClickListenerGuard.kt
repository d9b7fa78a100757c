/*
 * Build-time hook: Lancet redirects setOnClickListener calls on ListView to
 * setSafeOnClickListener. It wraps a non-null listener in ClickListenerWrapper before setting it
 * and passes null through.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * ListView setOnClickListener 拦截，接入 Lancet
 */
object ListViewClickListenerGuard {
    /**
     * Same interception as ViewClickListenerGuard, but the target is ListView call sites; non-null
     * listeners are wrapped in ClickListenerWrapper.
     */
    @Proxy("setOnClickListener")
    @TargetClass("android.widget.ListView")
    @JvmStatic
    fun setSafeOnClickListener(listView: View, listener: View.OnClickListener?) {
        if (null != listener) {
            // The view stores the wrapper, not the caller's listener, so code comparing the view's
            // listener with the original object sees a different instance.
            listView.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Null is forwarded as is, so clearing a listener is not affected by the wrapper.
            listView.setOnClickListener(listener)
        }
    }
}
