/*
 * Proxies View.setOnClickListener calls via Lancet annotations so that non-null listeners are
 * installed wrapped in ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ClickListenerCompat {
    // Routes View.setOnClickListener calls through ClickListenerWrapper.
    @TargetClass(value="android.view.View")
    @Proxy(value = "setOnClickListener")
    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed on unwrapped, so clearing a click handler still works.
            view.setOnClickListener(listener)
        }
    }
}
