/*
 * Lancet's @Proxy and @TargetClass route calls to View.setOnClickListener into this static hook,
 * which wraps each non-null listener in ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ClickListenerProxy {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafe(instance: View, l: View.OnClickListener?) {
            // A null listener is passed through unwrapped, so clearing a listener still works.
            l?.let { instance?.setOnClickListener(ClickListenerWrapper(l)) } ?: run { instance?.setOnClickListener(l) }
        }
    }
}
