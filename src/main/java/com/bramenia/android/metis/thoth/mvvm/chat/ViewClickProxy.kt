/*
 * Routes View.setOnClickListener calls through this Lancet proxy so that any non-null click
 * listener is wrapped in ClickListenerWrapper before the view receives it.
 */
package com.bramenia.android.metis.thoth.mvvm.chat

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxy {
    companion object {
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            // 非空的监听器先经包装再设置
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is passed through unwrapped, so clearing a view's click listener
                // still works.
                view.setOnClickListener(listener)
            }
        }

    }
}
