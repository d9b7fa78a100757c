/*
 * A Lancet proxy for View.setOnClickListener that wraps each non-null listener in
 * ClickListenerWrapper; a null listener passes through unwrapped, so clearing a listener still
 * works.
 */
package com.bramenia.android.metis.login.view

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object ViewClickProxy {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListenerSafely(view: View, l: View.OnClickListener?) {
        if (l == null) {
            view.setOnClickListener(l);
            return
        }
        view.setOnClickListener(ClickListenerWrapper(l));
    }
}
