/*
 * Intercepts calls to View.setOnClickListener and installs the given listener wrapped in
 * ClickListenerWrapper whenever it is not null.
 */
package com.bramenia.android.metis.thoth.view

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

// Lancet hook: wraps every non-null click listener set on a View
class ViewClickHook {

    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun View.setOnClickListener2(listener: View.OnClickListener?) {
            // Only a real listener is wrapped; null goes through as is, so a view's listener can
            // still be cleared.
            if (null != listener) {
                var warpListener = ClickListenerWrapper(listener)
                setOnClickListener(warpListener)
            } else {
                setOnClickListener(listener)
            }
        }

    }
}
