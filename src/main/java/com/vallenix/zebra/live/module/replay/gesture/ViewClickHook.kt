/*
 * Lancet proxy hook for setting click listeners: a non-null listener is wrapped in
 * ClickListenerWrapper, and a null one is passed through, clearing it.
 */
package com.vallenix.zebra.live.module.replay.gesture

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickHook {
    companion object {
        @JvmStatic
        @Proxy
        @TargetClass
        fun setClickListener(view: View, listener: View.OnClickListener?) {
            // let returns Unit here, so the elvis branch only runs for a null listener.
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            } ?: view.setOnClickListener(listener)
        }
    }
}
