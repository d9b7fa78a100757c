/*
 * Intercepts calls to View.setOnClickListener through a Lancet proxy. Any non-null listener is
 * wrapped in ClickListenerWrapper before it is installed.
 */
package com.vallenix.zebra.live.conan.large

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHook {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener skips wrapping and still clears the view's click listener.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
