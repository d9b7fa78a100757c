/*
 * Wraps a non-null click listener in ClickListenerWrapper before setting it on the view, and sets
 * a null listener as it is.
 */
package com.bramenia.android.metis.ca.activity

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

import unnamed.ClickListenerWrapper

object SafeClickProxy {
    @Proxy
    @TargetClass
    @JvmStatic
    fun setSafeClickListener(v: View, l: View.OnClickListener?) {
        l?.let {
            ClickListenerWrapper(it)
        }?.let {
            v.setOnClickListener(it)
        } ?: run{
            v.setOnClickListener(l)
        }
    }
}
