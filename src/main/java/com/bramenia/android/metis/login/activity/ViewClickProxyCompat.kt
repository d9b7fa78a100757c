/*
 * Declares a Lancet proxy for View.setOnClickListener calls. Non-null listeners are wrapped in
 * ClickListenerWrapper, and QiLuLoginActivity calls it directly.
 */
package com.bramenia.android.metis.login.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickProxyCompat {

    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setSafeClickListener(view: View, l: View.OnClickListener?) {
            // A null listener is not wrapped, so passing null removes the view's click listener.
            if(l != null)view.setOnClickListener(ClickListenerWrapper(l)) else view.setOnClickListener(l)
        }
    }

}
