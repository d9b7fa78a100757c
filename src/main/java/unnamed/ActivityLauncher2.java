/*
 * Wraps each Context.startActivity call so the launch is reported first and then carried out with
 * the same host and intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * Trace {@link Context#startActivity(Intent)} methods call.
 */
public class ActivityLauncher2 {

    @Proxy
    @TargetClass
    public static void startActivitySafely(Context host, Intent intent) {
        // Reporting comes before the launch, so a launch is reported even if startActivity then
        // throws. The instanceof test passes host through when non-null and passes null otherwise.
        // With a null host, the next line throws NullPointerException.
        PageTraceReporter.reportStartActivity(host instanceof Context ? host : null, intent);

        host.startActivity(intent);
    }

}
