/*
 * Wraps any non-null click listener in a ClickListenerWrapper before setting it. Through Lancet's
 * Proxy and TargetClass annotations, View.setOnClickListener calls in all scopes are routed here.
 */
package com.vallenix.zebra.live.module.lecturer.report

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickHook {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.ALL)
        @JvmStatic
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            view.setOnClickListener(listener?.let { ClickListenerWrapper(it) })
        }
    }
}
