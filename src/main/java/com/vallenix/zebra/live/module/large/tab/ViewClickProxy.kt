/*
 * Declares two Lancet proxies for View.setOnClickListener whose bodies match each other and the
 * proxy in ViewClickCompatProxy. A non-null listener is wrapped in ClickListenerWrapper before it
 * is set on the view. A null listener is passed through unchanged, so clearing a click listener
 * behaves as before.
 */
package com.vallenix.zebra.live.module.large.tab

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

class ViewClickProxy {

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

        @TargetClass(value = "android.view.View")
        @Proxy("setOnClickListener")
        @JvmStatic
        fun setClickListenerCompat(view: View, listener: View.OnClickListener?) {
            // Uses the same rule as setClickListener above, so both hooks create one new wrapper
            // for each non-null listener they set.
            if (listener != null) {
                (ClickListenerWrapper(listener)).apply { view.setOnClickListener(this) }
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
