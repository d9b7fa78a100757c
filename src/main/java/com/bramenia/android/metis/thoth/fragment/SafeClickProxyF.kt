/*
 * A Lancet proxy, through setSafeClickListener2, for setOnClickListener calls targeting
 * ARouterServicePage under Scope.SELF. Each non-null listener is wrapped in a
 * ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxyF {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "com.bramenia.android.vanilla.page.ARouterServicePage", scope = Scope.SELF)
    fun setSafeClickListener2(view: View, listener: View.OnClickListener?) {
        // A null listener is forwarded unwrapped, so clearing sets null.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }



}
