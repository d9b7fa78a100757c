/*
 * A Lancet proxy that rewrites setOnClickListener calls whose target class is PageActivity,
 * limited by Scope.SELF to that class. Each non-null listener is installed inside a
 * ClickListenerWrapper.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxyG   {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "com.bramenia.android.vanilla.page.PageActivity", scope = Scope.SELF)
    fun setSafeClickListener(view: View, listener: View.OnClickListener?){
        // A null listener skips the wrapper, so clearing sets null directly.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }



}
