/*
 * Holds Lancet proxy methods aimed at View.setOnClickListener and Context.startActivity. Each
 * non-null click listener is wrapped in ClickListenerWrapper before it is set, and each activity
 * start is first passed to PageTraceReporter.
 */
package com.bramenia.android.metis.thoth.mvvm.titleBar

import android.content.Context
import android.content.Intent
import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper
import unnamed.PageTraceReporter

object TitleBarHooks {

    // 非空的点击监听先包装再设置
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener stays null, so clearing a listener still clears it.
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }

    // 跳转前先上报
    @JvmStatic
    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    fun startActivitySafely(context: Context, intent: Intent) {
        PageTraceReporter.reportStartActivity(context, intent)
        context.startActivity(intent)
    }

}
