/*
 * Lancet's @Proxy and @TargetClass annotations route Activity.startActivityForResult(Intent, int)
 * calls here, so PageTraceReporter sees each launch first; requestCode goes to the real call
 * untouched.
 */
package com.bramenia.android.metislive.activity;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class ActivityStartForResultHook {

    // Reports the launch, then performs the original startActivityForResult call.
    @Proxy("startActivityForResult")
    @TargetClass("android.app.Activity")
    public static void startActivityForResultWithHook(Activity context, Intent intent, int requestCode) {
        // The instanceof test yields null only for a null activity; any other activity passes
        // unchanged.
        PageTraceReporter.reportStartActivity(context instanceof Activity ? context : null, intent);
        context.startActivityForResult(intent, requestCode);
    }
}
