/*
 * Routes View.setOnClickListener calls here through the Lancet proxy, wrapping any non-null
 * listener in ClickListenerWrapper; a null listener passes through unchanged, so clearing a
 * listener still works.
 */
package com.vallenix.zebra.live.module.large.photo

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickProxy {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafe(view: View, l: View.OnClickListener?) {
            if (l != null) {
                view.setOnClickListener(ClickListenerWrapper(l))
            } else {
                view.setOnClickListener(l)
            }
        }
    }
}
