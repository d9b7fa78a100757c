/*
 * Lancet proxy for Activity.startActivityForResult: hands the activity and intent to
 * PageTraceReporter, then forwards the intent, request code and options unchanged.
 */
package com.bramenia.android.metis.imagePreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

// Lancet hook: reports the start of an activity before forwarding the call.
public class ActivityResultProxy {
    @Proxy("startActivityForResult")
    @TargetClass("android.app.Activity")
    public static void startActivityForResultProxy(Activity activity, Intent intent, int requestCode, Bundle options) {
        // Reporting first means the start is recorded even when the forwarded call throws.
        PageTraceReporter.reportStartActivity(activity, intent);
        activity.startActivityForResult(intent, requestCode, options);
    }
}
