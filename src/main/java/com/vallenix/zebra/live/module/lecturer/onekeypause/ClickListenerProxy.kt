/*
 * Sets a click listener on a view, wrapping any non-null listener in ClickListenerWrapper before
 * it is set.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ClickListenerProxy {
    @Proxy
    @TargetClass
    @JvmStatic
    fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
