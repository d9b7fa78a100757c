/*
 * Holds two Lancet proxies for device-detection builds. One wraps click listeners set on View in
 * ClickListenerWrapper. The other reports each Context.startActivity call to PageTraceReporter
 * before forwarding it.
 */
package com.vallenix.zebra.live.conan.large.deviceDetect

import android.content.Context
import android.content.Intent
import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper
import unnamed.PageTraceReporter

object DeviceDetectHook {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) {
        // Null is not wrapped, so a null argument still removes the existing listener.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

    @Proxy("startActivity")
    @TargetClass(value = "android.content.Context", scope = Scope.SELF)
    @JvmStatic
    fun startActivityChecked(context: Context, intent: Intent) {
        // Reporting comes before the launch, so the trace is recorded even if startActivity then
        // throws.
        PageTraceReporter.reportStartActivity(context, intent)
        context.startActivity(intent)
    }
}
