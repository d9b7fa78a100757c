/*
 * Lancet's @Proxy and @TargetClass annotations route Context.startActivity(Intent) calls here, so
 * PageTraceReporter is told of each launch before it happens.
 */
package com.bramenia.android.metislive.activity;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityLaunchHook {

    // Reports the launch, then performs the original startActivity call.
    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    public static void startActivityWithHook(Context context, Intent intent) {
        // The instanceof test yields null only for a null context; any other context passes
        // unchanged.
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
