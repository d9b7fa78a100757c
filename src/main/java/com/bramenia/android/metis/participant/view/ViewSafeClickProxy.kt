package com.bramenia.android.metis.participant.view

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * Proxies View.setOnClickListener. Non-null listeners get ClickListenerWrapper, and null clears
 * the listener as before.
 */
object ViewSafeClickProxy {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        // Only real listeners are wrapped, so `setOnClickListener(null)` keeps its meaning.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
