/*
 * Routes calls to View.setOnClickListener through setClickListener, using Lancet's TargetClass and
 * Proxy annotations.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickBinder {

    @TargetClass("android.view.View")
    @Proxy("setOnClickListener")
    @JvmStatic
    fun setClickListener(
        view: View,
        listener: View.OnClickListener?
    ) {
        // Each non-null listener is wrapped in ClickListenerWrapper. Null passes through
        // unchanged, so clearing still works.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
