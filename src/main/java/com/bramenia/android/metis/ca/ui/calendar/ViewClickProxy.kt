/*
 * A Lancet proxy routes calls to View.setOnClickListener through this method. It wraps a non-null
 * listener in ClickListenerWrapper and passes null through unwrapped.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxy {
    companion object {
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setClickListenerSafely(thiz: View?, l: View.OnClickListener?) {
            if (l != null) {
                (thiz as View).setOnClickListener(ClickListenerWrapper(l))
            } else {
                // A null view throws in either branch.
                thiz!!.setOnClickListener(l)
            }
        }
    }

}
