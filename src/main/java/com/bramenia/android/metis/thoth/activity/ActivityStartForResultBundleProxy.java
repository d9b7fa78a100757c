/*
 * Through Lancet's Proxy and TargetClass annotations, stands in for calls to
 * Activity.startActivityForResult with options; each launch is reported to PageTraceReporter and
 * then forwarded unchanged.
 */
package com.bramenia.android.metis.thoth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityStartForResultBundleProxy {
    @Proxy("startActivityForResult")
    @TargetClass(value="android.app.Activity")
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        // The instanceof test is false only for null, so the reporter gets either this activity or
        // null.
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode, options);
    }
}
