/*
 * Routes Context.startActivity calls through a proxy that first hands the context and intent to a
 * page trace reporter, then starts the activity unchanged.
 */
package com.bramenia.android.metis.previewdoc;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityLauncher {
    // Reports every started activity before forwarding the call to the context.
    @Proxy("startActivity")
    @TargetClass(value = "android.content.Context", scope = Scope.SELF)
    public static void startActivity(Context context, Intent intent) {
        // The instanceof test is false only for null, so a null context reaches the reporter as
        // null.
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
