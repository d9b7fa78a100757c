/*
 * Declares, through Lancet's @Proxy and @TargetClass annotations, a replacement for
 * View.setOnClickListener calls. It wraps non-null listeners in ClickListenerWrapper and passes
 * null through unchanged.
 */
package com.bramenia.android.metis.login.activity

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickProxy {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setSafeClickListener(view: View, l: View.OnClickListener?) {
            // Null is passed straight through, so clearing a listener still works.
            if(l != null)view.setOnClickListener(ClickListenerWrapper(l)) else view.setOnClickListener(l)
        }
    }

}
