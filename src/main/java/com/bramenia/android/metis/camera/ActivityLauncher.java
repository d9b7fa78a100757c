/*
 * Hooks calls to Activity.startActivityForResult through Lancet's @Proxy so that each launch is
 * first reported to PageTraceReporter with its intent, then started as usual.
 */
package com.bramenia.android.metis.camera;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityLauncher {
    @Proxy("startActivityForResult")
    @TargetClass("android.app.Activity")
    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        // Reporting runs before the launch, so the trace is recorded even if starting throws; the
        // instanceof test yields null only for a null activity.
        PageTraceReporter.reportStartActivity(activity instanceof Activity ? activity : null, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
