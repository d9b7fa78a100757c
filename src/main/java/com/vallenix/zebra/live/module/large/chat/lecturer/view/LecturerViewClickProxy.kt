/*
 * Lancet proxy that rewrites View.setOnClickListener calls so each non-null listener is wrapped in
 * ClickListenerWrapper before being set.
 */
package com.vallenix.zebra.live.module.large.chat.lecturer.view

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass
import unnamed.ClickListenerWrapper

open class LecturerViewClickProxy {

    companion object {

        // 替换View.setOnClickListener调用，用ClickListenerWrapper包装点击监听
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View", scope = Scope.SELF)
        @JvmStatic
        fun setSafeClickListener(target: View, l: View.OnClickListener?) {
            if (l != null) {
                target.setOnClickListener(ClickListenerWrapper(l))
            } else {
                // A null listener is passed through unwrapped, so clearing a listener behaves as
                // usual.
                target.setOnClickListener(l)
            }
        }

    }

}
