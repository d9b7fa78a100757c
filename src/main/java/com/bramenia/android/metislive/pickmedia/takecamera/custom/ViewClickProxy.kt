/*
 * Wraps each non-null click listener in ClickListenerWrapper before setting it, and passes null
 * straight through. The Lancet annotations name View.setOnClickListener, in all scopes, as the
 * call this method proxies.
 */
package com.bramenia.android.metislive.pickmedia.takecamera.custom

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ViewClickProxy {

    companion object {
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.ALL)
        fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
