/*
 * A Lancet proxy hook that stands in for calls to View.setOnClickListener, wrapping each non-null
 * listener in ClickListenerWrapper before setting it.
 */
package com.bramenia.android.metis.participant

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickGuard {

    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is set unchanged, since there is nothing to wrap.
            view.setOnClickListener(listener)
        }
    }
}
