/*
 * Sends every View click-listener registration through a Lancet proxy, so each non-null listener
 * reaches the view inside a ClickListenerWrapper.
 */
package com.vallenix.zebra.live.module.large.videomic

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * 替换 View.setOnClickListener，非空监听器外包一层 ClickListenerWrapper
 */
object ViewClickHook {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeClickListener(obj: View, listener: View.OnClickListener?) {
        if (listener != null) {
            obj.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Null is passed on without a wrapper, so clearing a listener still works as it does
            // on the platform.
            obj.setOnClickListener(listener)
        }
    }
}
