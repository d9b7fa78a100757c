/*
 * A Lancet proxy that rewrites setOnClickListener calls whose target class is
 * ParaQuestionCardView. Scope.SELF excludes its subclasses. Each non-null listener is wrapped in a
 * ClickListenerWrapper before it reaches the view.
 */
package com.bramenia.android.metis.thoth.fragment

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

object SafeClickProxyC {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass(value = "com.bramenia.android.metis.thoth.fragment.contentpolish.topicquestion.ParaQuestionCardView", scope = Scope.SELF)
    fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener bypasses the wrapper, so clearing sets null directly.
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }

}
