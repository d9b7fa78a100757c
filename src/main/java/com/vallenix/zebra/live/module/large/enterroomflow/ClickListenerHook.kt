/*
 * Static click-listener proxy: a non-null listener is wrapped in ClickListenerWrapper before being
 * set, while null is passed straight through so that clearing a listener still works.
 */
package com.vallenix.zebra.live.module.large.enterroomflow

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ClickListenerHook {
    companion object {
        @Proxy
        @TargetClass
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
