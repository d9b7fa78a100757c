/*
 * A Lancet proxy that redirects View.setOnClickListener calls here, with the LEAF scope set on the
 * target. A non-null listener is wrapped in ClickListenerWrapper before it is set. A null listener
 * is passed through unchanged, so clearing a listener still works.
 */
package com.vallenix.zebra.live.module.lecturer.stage

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickProxy {
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.LEAF)
    fun setClickListener(view: View, listener: View.OnClickListener?) {

        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }

    }
}
