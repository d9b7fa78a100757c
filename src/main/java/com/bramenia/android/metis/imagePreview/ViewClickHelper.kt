/*
 * Its annotations mark setClickListenerSafe to stand in for calls to View.setOnClickListener.
 */
package com.bramenia.android.metis.imagePreview

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ViewClickHelper  {
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun setClickListenerSafe(view: View, listener: View.OnClickListener?) {
        // Non-null listeners are wrapped in ClickListenerWrapper; null is passed through, so
        // clearing a listener still works.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
