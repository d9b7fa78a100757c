/*
 * A Lancet proxy intercepts View.setOnClickListener calls. It sets a non-null listener inside a
 * ClickListenerWrapper and hands a null listener to the view as is.
 */
package com.bramenia.android.metis.ca.ui.calendar

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

class ViewClickProxyCopy {
    companion object {
        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setClickListenerSafely(thiz: View?, l: View.OnClickListener?) {
            if (l != null) {
                (thiz as View).setOnClickListener(ClickListenerWrapper(l))
            } else {
                // A null view fails here with !! and in the cast above.
                thiz!!.setOnClickListener(l)
            }
        }
    }

}
