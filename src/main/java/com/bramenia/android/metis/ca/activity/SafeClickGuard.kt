/*
 * Sets a view's click listener through ClickListenerWrapper when one is given, and passes null
 * straight through otherwise.
 */
package com.bramenia.android.metis.ca.activity

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object SafeClickGuard {

    /**
     * 为View设置包装后的点击监听
     */
    @Proxy
    @TargetClass
    @JvmStatic
    fun setSafeClickListener(v: View, l: View.OnClickListener?) {
        l?.let {
            // 将onClickListener包装成ClickListenerWrapper
            ClickListenerWrapper(it)
        }?.let {
            v.setOnClickListener(it)
        } ?: run{
            // The let chain yields null only when l is null, so this branch removes the listener.
            v.setOnClickListener(l)
        }
    }
}
