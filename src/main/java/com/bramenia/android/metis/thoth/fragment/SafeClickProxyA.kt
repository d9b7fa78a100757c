/*
 * A Lancet proxy, woven at build time, that rewrites setOnClickListener calls targeting View and,
 * through Scope.ALL, its subclasses. Each non-null listener is installed inside a
 * ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxyA {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.ALL)
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed through unwrapped, so clearing installs null rather than a
        // wrapper.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

}
