/*
 * Lancet weaves this method in place of matching View.setOnClickListener calls, so every listener
 * set that way runs through ClickListenerWrapper.
 */
package com.vallenix.payment;

import android.view.View;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.ClickListenerWrapper;

/** View.setOnClickListener of the payment screen: a non-null listener is wrapped in ClickListenerWrapper. */
public class ClickListenerProxy {

    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        // A null listener is passed through unwrapped. Setting any non-null listener makes a View
        // clickable, so a wrapper around null would not clear it.
        view.setOnClickListener(listener == null ? null : new ClickListenerWrapper(listener));
    }
}
