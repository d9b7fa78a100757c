/*
 * A Lancet proxy for View.setOnClickListener wraps each non-null listener in ClickListenerWrapper
 * before setting it on the view.
 */
package com.vallenix.zebra.live.module.lecturer.member

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * 替换按钮的点击监听
 * 使用Lancet代理
 */
object ClickListenerProxy {
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setSafeOnClickListener(
        view: View, listener: View.OnClickListener?
    ) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Here listener is null, so this call clears the view's click handler.
            view.setOnClickListener(listener)
        }
    }
}
