package unnamed;

import android.app.Activity;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * <p>
 * Lancet hook that reports an activity start before delegating to
 * {@link android.app.Activity#startActivityForResult}.
 */
@SuppressWarnings("unused")
public class ActivityStartHook {

    /**
     * Lancet routes calls to startActivityForResult through this proxy.
     */
    @TargetClass
    @Proxy
    public static void hookStartActivityForResult(Activity aThis, Intent intent, int requestCode) {
        // Reports before starting the activity, so a start that then throws has already been
        // reported.
        PageTraceReporter.reportStartActivity(aThis instanceof Activity ? aThis : null, intent);
        aThis.startActivityForResult(intent, requestCode);
    }
}
