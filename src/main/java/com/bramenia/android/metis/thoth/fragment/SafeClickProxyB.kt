/*
 * A Lancet proxy that rewrites setOnClickListener calls whose target class is ThothM2ViewHolder.
 * Scope.SELF limits it to that class alone, not its subclasses. Each non-null listener is
 * installed inside a ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxyB {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "com.bramenia.android.metis.thoth.fragment.widget.ThothM2ViewHolder", scope = Scope.SELF)
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener skips the wrapper and is set directly.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

}
