/*
 * Routes woven View.setOnClickListener calls through setClickListenerSafely, which gives the view
 * a ClickListenerWrapper around any non-null listener and passes a null listener through
 * unchanged, so clearing a listener still works.
 */
package com.bramenia.android.metislive.activity

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object ClickListenerHook {
    @Proxy("setOnClickListener")
    @TargetClass(
        value = "android.view.View",
        scope = Scope.LEAF
    )
    @JvmStatic
    fun setClickListenerSafely(view: View, originListener: View.OnClickListener?) {
        view.setOnClickListener(if (originListener != null) {
            ClickListenerWrapper(originListener)
        } else {
            originListener
        })
    }
}
