/*
 * Lancet's Proxy and TargetClass annotations put this static function at View.setOnClickListener
 * call sites, and it forwards to the view.
 */
package com.vallenix.zebra.live.conan.large

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxy {
    companion object {

        // Replaces View.setOnClickListener calls, wrapping non-null listeners.
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerProxy(view: View, listener: View.OnClickListener?) {
            // A null listener is passed through unwrapped, so clearing a listener still works.
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
