/*
 * Replacement bodies for View.setOnClickListener and Context.startActivity, marked with Lancet
 * proxy annotations: listeners are wrapped in ClickListenerWrapper and each start is first
 * reported to PageTraceReporter.
 */
package com.bramenia.android.metis.webapi.impl.activity

import android.content.Context
import android.content.Intent
import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper
import unnamed.PageTraceReporter

object ViewProxyHelper {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed straight through so a listener can still be cleared; only
        // non-null listeners get wrapped.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(null)
        }
    }

    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) {
        PageTraceReporter.reportStartActivity(context, intent)
        context.startActivity(intent)
    }
}
