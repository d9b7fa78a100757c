/*
 * Intercepts calls to Context.startActivity, as marked by the Lancet proxy annotations, so that
 * each launch is first reported to PageTraceReporter and then performed by the real startActivity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class ActivityProxy {

  @Proxy("startActivity")
  @TargetClass("android.content.Context")
  public static void startActivity(Context context, Intent intent) {
    PageTraceReporter.reportStartActivity(context instanceof Context ? context : null,
        intent);
    context.startActivity(intent);
  }
}
