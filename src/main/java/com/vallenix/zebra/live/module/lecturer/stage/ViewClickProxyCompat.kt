/*
 * The same redirection as ViewClickProxy, but the TargetClass sets no scope, so Lancet's default
 * scope applies. Non-null listeners are wrapped in ClickListenerWrapper and null is passed
 * through.
 */
package com.vallenix.zebra.live.module.lecturer.stage

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickProxyCompat {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setClickListener(view: View, listener: View.OnClickListener?) {

        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }

    }
}
