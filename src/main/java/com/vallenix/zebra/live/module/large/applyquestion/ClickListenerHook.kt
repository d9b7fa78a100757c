/*
 * A Lancet proxy that rewrites calls to View.setOnClickListener so that each non-null listener is
 * installed wrapped in ClickListenerWrapper.
 */
package com.vallenix.zebra.live.module.large.applyquestion

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * 拦截 View.setOnClickListener
 * ps : 非空 listener 包装后再设置
 */
class ClickListenerHook {

    companion object {
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setClickListener(view: View, listener: View.OnClickListener?) {
            // A null listener is passed on unwrapped, so clearing a listener still sets null.
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
