/*
 * Intercepts View.setOnClickListener calls through Lancet's proxy annotations so that non-null
 * listeners are installed wrapped in ClickListenerWrapper, while null still clears the listener.
 */
package com.bramenia.android.metis.ca.live.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

/**
 * 非空的点击监听器先包装一层再设置
 */

@Proxy("setOnClickListener")
@TargetClass("android.view.View")
fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
    if (listener != null) {
        view.setOnClickListener(ClickListenerWrapper(listener))
    } else {
        view.setOnClickListener(listener)
    }
}
