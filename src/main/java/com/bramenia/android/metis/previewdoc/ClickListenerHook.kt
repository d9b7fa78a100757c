/*
 * Routes View.setOnClickListener calls through a Lancet proxy: a non-null listener is wrapped in
 * ClickListenerWrapper before it is set, and null passes through unchanged.
 */
package com.bramenia.android.metis.previewdoc

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ClickListenerHook {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
