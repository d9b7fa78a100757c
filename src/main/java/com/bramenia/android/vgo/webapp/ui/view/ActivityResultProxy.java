/*
 * Wraps startActivityForResult so the intent is reported to PageTraceReporter and then the
 * activity is started with the same intent and request code; the Lancet annotations mark the
 * method for call weaving.
 */
package com.bramenia.android.vgo.webapp.ui.view;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityResultProxy {

    @Proxy
    @TargetClass
    public static void startActivityForResult(final Activity activity, final Intent intent, final int requestCode) {
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
