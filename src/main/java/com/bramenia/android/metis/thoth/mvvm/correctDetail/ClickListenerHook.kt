/*
 * Lancet proxy that redirects View.setOnClickListener calls to setClickListener, which wraps each
 * non-null listener in ClickListenerWrapper and passes a null listener through unchanged.
 */
package com.bramenia.android.metis.thoth.mvvm.correctDetail

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

internal open class ClickListenerHook {

    companion object {

        @JvmStatic
        @TargetClass("android.view.View")
        @Proxy("setOnClickListener")
        fun setClickListener(view: View, listener: View.OnClickListener?) {
            if (listener == null) view.setOnClickListener(null) else {
                view.setOnClickListener(ClickListenerWrapper(listener))
            }
        }

    }

}
