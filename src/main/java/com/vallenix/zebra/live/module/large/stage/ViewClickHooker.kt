/*
 * Lancet's @TargetClass and @Proxy reroute View.setOnClickListener calls here, so each non-null
 * listener is wrapped in ClickListenerWrapper.
 */
package com.vallenix.zebra.live.module.large.stage

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHooker {

    @JvmStatic
    @TargetClass("android.view.View")
    @Proxy("setOnClickListener")
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through unwrapped, which clears any click handler.
            view.setOnClickListener(null)
        }
    }
}
