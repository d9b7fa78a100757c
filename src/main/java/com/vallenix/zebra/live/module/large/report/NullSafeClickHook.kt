/*
 * A Lancet proxy for View.setOnClickListener that installs a ClickListenerWrapper around each
 * non-null listener in place of the listener itself.
 */
package com.vallenix.zebra.live.module.large.report

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object NullSafeClickHook {

    // Redirects View.setOnClickListener so that every non-null listener is wrapped
    @TargetClass("android.view.View", scope = Scope.SELF)
    @Proxy("setOnClickListener")
    @JvmStatic
    fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
        // Null is passed through unwrapped, so clearing a view's click listener still works.
        if (listener != null) view.setOnClickListener(ClickListenerWrapper(listener)) else view.setOnClickListener(listener)
    }
}
