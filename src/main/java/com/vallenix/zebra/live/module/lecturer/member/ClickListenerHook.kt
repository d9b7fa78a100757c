/*
 * A Lancet proxy rewrites calls to View.setOnClickListener so that each non-null listener is
 * wrapped in ClickListenerWrapper before it reaches the view.
 */
package com.vallenix.zebra.live.module.lecturer.member

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * [android.view.View.setOnClickListener] 代理方法，用包装后的监听替换原监听
 * 使用的是Lancet编译器插桩技术。
 *
 */
object ClickListenerHook {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeOnClickListener(
        view: View, listener: View.OnClickListener?
    ) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through unwrapped, so clearing a view's click handler
            // still works.
            view.setOnClickListener(null)
        }
    }
}
