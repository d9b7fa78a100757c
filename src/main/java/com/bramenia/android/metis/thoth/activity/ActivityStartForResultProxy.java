/*
 * Replaces calls to the two-argument Activity.startActivityForResult, reporting the launch to
 * PageTraceReporter before forwarding intent and requestCode unchanged.
 */
package com.bramenia.android.metis.thoth.activity;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityStartForResultProxy {
    @Proxy("startActivityForResult")
    @TargetClass(value="android.app.Activity")
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Because the report comes first, the launch is recorded even if this call throws.
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
