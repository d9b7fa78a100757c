/*
 * A Lancet hook on View.setOnClickListener. It puts non-null listeners inside a
 * ClickListenerWrapper before setting them, and leaves a null argument as null so the handler is
 * cleared.
 */
package com.bramenia.android.metis.thoth.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object NullSafeClickProxy5 {

    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    @JvmStatic
    fun setOnClickListenerSafe(view: View, l: View.OnClickListener?) {
        // Skipping the wrapper for null keeps the plain clearing behaviour.
        if (l != null)
            view.setOnClickListener(ClickListenerWrapper(l))
        else
            view.setOnClickListener(l)
    }
}
