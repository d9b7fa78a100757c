/*
 * Hooks Context.startActivity through Lancet annotations, reporting the context and intent to
 * PageTraceReporter and then starting the activity.
 */
package com.bramenia.android.metis.thoth.activity;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ContextStartActivityChecker {
    @Proxy("startActivity")
    @TargetClass(value="android.content.Context")
    public static void startActivity(Context context, Intent intent) {
        // instanceof fails only for a null context, and in that case null is reported.
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
