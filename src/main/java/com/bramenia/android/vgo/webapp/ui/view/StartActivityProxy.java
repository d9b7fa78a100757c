/*
 * Same reporting wrapper as ActivityResultProxy: reports the intent to PageTraceReporter, then
 * starts the activity for result with the unchanged intent and request code.
 */
package com.bramenia.android.vgo.webapp.ui.view;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

/**
 * Activity的跳转拦截，用来负责统一上报跳转的日志信息
 */
public class StartActivityProxy {

    @Proxy
    @TargetClass
    public static void startActivityForResult(final Activity activity, final Intent intent, final int requestCode) {
        // The report comes before the start, so a start that throws still leaves a trace entry.
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
