/*
 * Intercepts Context.startActivity through a Lancet proxy, so each launch is first passed to
 * PageTraceReporter with its intent, then forwarded unchanged.
 */
package com.vallenix.permission.android.leo.permission;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityStartProxy {

    // reports the navigation, then starts the activity
    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    public static void startActivityGuarded(Context context, Intent intent) {
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
