/*
 * Two Lancet proxies for View.setOnClickListener, one with LEAF scope and one with SELF scope,
 * which wrap any non-null listener in ClickListenerWrapper and pass null through.
 */
package com.bramenia.android.metis.video.layer

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickDualProxy {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(scope = Scope.LEAF, value = "android.view.View")
    fun setClickListener(v: View, l: View.OnClickListener?) {
        // There is no check for an existing wrapper here, so passing a ClickListenerWrapper wraps
        // it a second time.
        if (l != null) {
            v.setOnClickListener(ClickListenerWrapper(l))
        } else {
            // Null goes straight through, so clearing a listener still works.
            v.setOnClickListener(l)
        }
    }

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(scope = Scope.SELF, value = "android.view.View")
    fun setClickListenerAlt(v: View, l: View.OnClickListener?) {
        if (l != null) {
            v.setOnClickListener(ClickListenerWrapper(l))
        } else {
            v.setOnClickListener(l)
        }
    }

}
