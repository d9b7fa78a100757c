/*
 * Lancet proxy for Activity.startActivityForResult: each call first reports the activity and
 * intent to PageTraceReporter, then makes the real call with the same intent and request code.
 */
package com.vallenix.zebra.live.helper;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityLauncher {

    @TargetClass(value = "android.app.Activity", scope = Scope.LEAF)
    @Proxy("startActivityForResult")
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
