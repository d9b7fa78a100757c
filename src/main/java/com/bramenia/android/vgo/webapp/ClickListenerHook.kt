/*
 * Two Lancet proxies replace setOnClickListener calls, one for android.view.View and one for the
 * class named in the second annotation. Each wraps a non-null listener in ClickListenerWrapper
 * before forwarding.
 */
package com.bramenia.android.vgo.webapp

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * @className: ClickListenerHook
 * @packageName: com.bramenia.android.vgo.webapp
 * @description: 代理 View.setOnClickListener，给非空的点击监听包一层 ClickListenerWrapper
 */
object ClickListenerHook {

    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setClickListenerHooked(view: View, l: View.OnClickListener?) {
        // Null is forwarded unwrapped, so clearing a listener still clears it.
        if (l != null) {
            view.setOnClickListener(ClickListenerWrapper(l))
        } else {
            view.setOnClickListener(l)
        }
    }

    /**
     * Same logic as above; only the woven target differs.
     */
    @Proxy("setOnClickListener")
    @TargetClass("com.bramenia.android.vgo.base.ext")
    @JvmStatic
    fun setClickListenerGuarded(view: View, l: View.OnClickListener?) {
        if (l != null) {
            view.setOnClickListener(ClickListenerWrapper(l))
        } else {
            view.setOnClickListener(l)
        }
    }
}
