/*
 * Through Lancet's @Proxy, calls to View.setOnClickListener end up in safeSetOnClickListener,
 * which wraps non-null listeners in ClickListenerWrapper and forwards null unchanged.
 */
package com.bramenia.android.metis.login.security

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

internal class SafeClickProxyE {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun safeSetOnClickListener(view: View, listener: View.OnClickListener?) {
            view.setOnClickListener(listener?.let(::ClickListenerWrapper))
        }
    }
}
