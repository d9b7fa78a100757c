/*
 * A Lancet LEAF-scope proxy for View.setOnClickListener that wraps non-null listeners in
 * ClickListenerWrapper.
 */
package com.bramenia.android.metis.video.layer

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickProxy {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(scope = Scope.LEAF, value = "android.view.View")
    fun setClickListener(v: View, l: View.OnClickListener?) {
        // Any non-null listener is wrapped, even one that is already a wrapper.
        if (l != null) {
            v.setOnClickListener(ClickListenerWrapper(l))
        } else {
            v.setOnClickListener(l)
        }
    }

}
