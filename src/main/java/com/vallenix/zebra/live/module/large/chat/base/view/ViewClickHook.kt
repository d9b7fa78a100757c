/*
 * Lancet proxy that replaces calls to View.setOnClickListener with one that passes the listener
 * wrapped in ClickListenerWrapper; a null listener stays null, so clearing a listener still works.
 */
package com.vallenix.zebra.live.module.large.chat.base.view

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHook {
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }
}
