/*
 * Offers two entry points that set a view's click listener, each wrapping a non-null listener in
 * ClickListenerWrapper and passing null through unchanged.
 */
package com.bramenia.android.metis.ca.activity

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object SafeClickHelper {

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
            // Only a null l reaches here, because the wrapped branch always yields Unit.
            v.setOnClickListener(l)
        }
    }

    /**
     * Takes the same steps as setSafeClickListener, so both calls give identical results.
     */
    @Proxy
    @TargetClass
    @JvmStatic
    fun setSafeClickListenerCompat(v: View, l: View.OnClickListener?) {
        l?.let {
            // 将onClickListener包装成ClickListenerWrapper
            ClickListenerWrapper(it)
        }?.let {
            v.setOnClickListener(it)
        } ?: run{
            v.setOnClickListener(l)
        }
    }
}
