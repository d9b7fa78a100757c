/*
 * Reports an activity launch to PageTraceReporter, then passes the same intent on to
 * Context.startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class ActivityStarterProxy {
  @Proxy("startActivity")
  @TargetClass("android.content.Context")
  public static void startActivitySafely(Context context, Intent intent) {
    // The instanceof test fails only for null, so the reporter receives null exactly when context
    // is null.
    PageTraceReporter.reportStartActivity(context instanceof Context ? context : null, intent);
    context.startActivity(intent);
  }
}
