/*
 * Replaces calls to Context.startActivity, through the Lancet proxy annotations, with a method
 * that first reports the context and intent to PageTraceReporter and then starts the activity
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class ActivityLauncher4 {
    @Proxy("startActivity")
    @TargetClass("android.content.Context")
    public static void startActivitySafely(Context context, Intent intent) {
        PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
        context.startActivity(intent);
    }
}
