/*
 * Holds one Lancet proxy for View.setOnClickListener that wraps a non-null listener in
 * ClickListenerWrapper before setting it.
 */
package com.bramenia.android.metis.thoth.mvvm.titleBar

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHooks {

    // 非空的点击监听先包装再设置
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // Null is passed on unwrapped, so clearing a listener still works.
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }

}
