/*
 * Wraps every non-null listener passed to a hooked View.setOnClickListener call in
 * ClickListenerWrapper before setting it; a null listener is passed through unchanged.
 */
package com.bramenia.android.metis.ui

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * Lancet hook. Calls to View.setOnClickListener are routed here.
 */
object ClickListenerProxy {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(if (listener != null) ClickListenerWrapper(listener) else null)
    }
}
