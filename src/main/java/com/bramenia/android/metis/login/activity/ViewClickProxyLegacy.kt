/*
 * Declares a Lancet proxy for View.setOnClickListener calls. It installs a ClickListenerWrapper
 * around any non-null listener and sets null unchanged.
 */
package com.bramenia.android.metis.login.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickProxyLegacy {

    companion object {

        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setSafeClickListener(view: View, l: View.OnClickListener?) {
            // Only non-null listeners are wrapped, since a wrapper around null would have nothing
            // to delegate to.
            if(l != null)view.setOnClickListener(ClickListenerWrapper(l)) else view.setOnClickListener(l)
        }
    }

}
