/*
 * A Lancet proxy on View.setOnClickListener that puts every non-null listener inside a
 * ClickListenerWrapper before setting it.
 */
package com.bramenia.android.metislive.pickmedia.rotate.custom

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

internal object ViewClickProxy {
    // Replaces View.setOnClickListener calls so that every non-null listener gets wrapped
    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.ALL)
    fun View.setOnClickListener(listener: View.OnClickListener?) {
        if (listener != null) {
            setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed on unchanged, so clearing a view's listener still works.
            setOnClickListener(listener)
        }
    }
}
