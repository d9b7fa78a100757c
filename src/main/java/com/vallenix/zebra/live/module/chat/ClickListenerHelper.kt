/*
 * Wraps each non-null click listener in ClickListenerWrapper before setting it, while a null is
 * set directly so clearing still works. The Lancet annotations name View.setOnClickListener as the
 * call this stands in for.
 */
package com.vallenix.zebra.live.module.chat

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * 非空的点击监听用 ClickListenerWrapper 包装后再设置
 */
@Proxy("setOnClickListener")
@TargetClass(value = "android.view.View")
fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
    if (listener != null) {
        view.setOnClickListener(ClickListenerWrapper(listener))
    } else {
        view.setOnClickListener(listener)
    }
}
