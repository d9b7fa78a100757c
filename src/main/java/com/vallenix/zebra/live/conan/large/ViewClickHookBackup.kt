/*
 * Applies the same Lancet proxy as ViewClickHook, but the target is android.widget.Button.
 * Non-null click listeners set on it are wrapped in ClickListenerWrapper.
 */
package com.vallenix.zebra.live.conan.large

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHookBackup {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.widget.Button", scope = Scope.SELF)
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // The listener is wrapped only when present. Passing null through unwrapped keeps the
        // clear-listener behaviour unchanged.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

}
