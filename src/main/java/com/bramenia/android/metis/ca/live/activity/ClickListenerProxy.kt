package com.bramenia.android.metis.ca.live.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * Lancet 代理——拦截 [View.setOnClickListener] 调用，非空监听器包装为 [ClickListenerWrapper] 后再设置。
 */
open class ClickListenerProxy {
    companion object {
        /**
         * 将 [listener] 包装为 [ClickListenerWrapper] 后设置到 [target]；为 null 时直接清除。
         *
         * @param target 目标 View 实例
         * @param listener 原始点击监听器，非空时被 [ClickListenerWrapper] 包装后设置
         */
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View")
        fun setOnClickListenerSafe(target: View, listener: View.OnClickListener?) {
            // A null listener is passed through unwrapped so that clearing still removes the
            // listener. Only non-null listeners are wrapped.
            if (listener != null) {
                target.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                target.setOnClickListener(null)
            }
        }
    }
}
