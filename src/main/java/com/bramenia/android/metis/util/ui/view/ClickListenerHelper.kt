/*
 * Intercepts View.setOnClickListener calls, as declared by the Lancet annotations, and wraps every
 * non-null listener in ClickListenerWrapper before setting it. A null listener is passed through
 * unchanged, so clearing a listener still works.
 */
package com.bramenia.android.metis.util.ui.view

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class ClickListenerHelper {

    companion object {

        @TargetClass("android.view.View")
        @Proxy("setOnClickListener")
        @JvmStatic
        fun setSafeClickListener(view: View, l: View.OnClickListener?) {
            if (null != l) {
                val wrapper = ClickListenerWrapper(l)
                view.setOnClickListener(wrapper)
            } else {
                view.setOnClickListener(l)
            }
        }
    }
}
