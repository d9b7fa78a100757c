/*
 * A single Lancet proxy for setOnClickListener calls on android.view.View. A non-null listener is
 * wrapped in ClickListenerWrapper before the call goes on, while null passes through so listeners
 * can still be cleared. TitleBar also calls it directly for its right button.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * @className: ViewClickHook
 * @packageName: com.bramenia.android.vgo.webapp.ui.view
 * @description: 使用 Lancet AOP 库代理 View.setOnClickListener，给非空的点击监听包一层 ClickListenerWrapper
 */
object ViewClickHook {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setClickListenerHooked(view: View, l: View.OnClickListener?) {
        if (l != null) {
            view.setOnClickListener(ClickListenerWrapper(l))
        } else {
            view.setOnClickListener(l)
        }
    }
}
