/*
 * Declares a Lancet proxy for View.setOnClickListener that wraps any non-null listener in
 * ClickListenerWrapper before setting it; a null listener is passed straight through, so clearing
 * still works.
 */
package com.vallenix.zebra.live.module.large.tab

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

class ViewClickCompatProxy {

    companion object {
        @TargetClass(value = "android.view.View")
        @Proxy("setOnClickListener")
        @JvmStatic
        fun setClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                (ClickListenerWrapper(listener)).apply { view.setOnClickListener(this) }
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
