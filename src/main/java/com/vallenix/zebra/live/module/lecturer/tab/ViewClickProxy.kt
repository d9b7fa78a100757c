/*
 * Lancet proxy that routes View.setOnClickListener calls through this method, wrapping each
 * non-null listener in ClickListenerWrapper.
 */
package com.vallenix.zebra.live.module.lecturer.tab

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxy {
    companion object {

        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
            // Null is passed through unwrapped, so clearing a listener still works.
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
