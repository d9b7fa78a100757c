package com.bramenia.android.metis.ui

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * Same hook as ClickListenerProxy, aimed at the View class that declares setOnClickListener.
 */
object ClickListenerProxy2 {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        // Non-null listeners are wrapped. Null is passed through unchanged, so it still clears the
        // listener.
        view.setOnClickListener(if (listener != null) ClickListenerWrapper(listener) else null)
    }
}
