/*
 * Annotated to stand in for calls to Context.startActivity. It reports the context and intent to
 * PageTraceReporter, then starts the activity with the same intent.
 */
package com.vallenix.android.solar.share.qq;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

import unnamed.PageTraceReporter;

public class QqShareContextProxy {

    @Proxy("startActivity")
    @TargetClass(value = "android.content.Context")
    public static void startActivity(Context context, Intent intent) {
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
