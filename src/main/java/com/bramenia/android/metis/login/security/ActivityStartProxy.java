/*
 * Replaces calls to Context.startActivity(Intent) through a Lancet proxy that first reports the
 * context and intent to PageTraceReporter, then starts the activity on the same context.
 */
package com.bramenia.android.metis.login.security;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityStartProxy {
    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    public static void startActivitySafely(Context context, Intent intent) {
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
