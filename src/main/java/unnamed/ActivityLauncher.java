/*
 * Wraps activity launches so that each one first reports the caller and intent to
 * PageTraceReporter and then starts the activity. Reporting runs before the start call, so a
 * launch is reported even if starting it throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class ActivityLauncher {

    @Proxy
    @TargetClass
    public static void launchActivity(Context context, Intent intent) {
        // The caller is null only when the context is null, because instanceof is false for null.
        Context caller = context instanceof Context ? context : null;
        PageTraceReporter.reportStartActivity(caller, intent);
        context.startActivity(intent);
    }

    @Proxy
    @TargetClass
    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        Activity caller = activity instanceof Activity ? activity : null;
        PageTraceReporter.reportStartActivity(caller, intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
