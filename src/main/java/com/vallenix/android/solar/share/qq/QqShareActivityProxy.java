/*
 * Annotated to stand in for calls to Activity.startActivityForResult. It reports the activity and
 * intent to PageTraceReporter, then starts the activity with the same intent and request code.
 */
package com.vallenix.android.solar.share.qq;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class QqShareActivityProxy {

    @Proxy("startActivityForResult")
    @TargetClass(value = "android.app.Activity")
    public static void startActivityForResult(Activity context, Intent intent, int requestCode) {
        PageTraceReporter.reportStartActivity(context instanceof Activity ? context : null, intent);
        context.startActivityForResult(intent, requestCode);
    }
}
