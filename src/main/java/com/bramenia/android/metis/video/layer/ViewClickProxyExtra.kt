package com.bramenia.android.metis.video.layer

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickProxyExtra {

    /**
     * This Lancet proxy catches View.setOnClickListener in ALL scope and wraps non-null listeners
     * in ClickListenerWrapper. Null and already wrapped listeners are passed through.
     */
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(scope = Scope.ALL, value = "android.view.View")
    fun setClickListener(v: View, l: View.OnClickListener?) {
        if (l != null && l !is ClickListenerWrapper) {
            v.setOnClickListener(ClickListenerWrapper(l))
        } else {
            v.setOnClickListener(l)
        }
    }

}
