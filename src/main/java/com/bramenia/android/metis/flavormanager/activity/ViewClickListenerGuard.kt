/*
 * Build-time hook for plain View call sites: Lancet routes each setOnClickListener call through
 * setSafeOnClickListener, which installs a ClickListenerWrapper around any non-null listener.
 */
package com.bramenia.android.metis.flavormanager.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * setOnClickListener 拦截，接入 Lancet
 */
object ViewClickListenerGuard {
    /**
     * Lancet rewrites every View.setOnClickListener call site to this method, so each non-null
     * listener is wrapped in ClickListenerWrapper.
     */
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        if (null != listener) {
            // A new wrapper is built on every call, so setting the same listener twice installs
            // two distinct wrapper objects, the second replacing the first.
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through unwrapped, so clearing a listener still works.
            view.setOnClickListener(listener)
        }
    }
}
