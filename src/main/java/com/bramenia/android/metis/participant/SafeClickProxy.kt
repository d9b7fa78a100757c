/*
 * Replaces View.setOnClickListener call sites through a Lancet proxy, so non-null click listeners
 * reach the view wrapped in ClickListenerWrapper.
 */
package com.bramenia.android.metis.participant

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxy {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Null goes through as is, so a listener can still be cleared.
            view.setOnClickListener(listener)
        }
    }
}
