// Stand-in for the push SDK's MTGlobal (not the library): which of the app's processes this is. The SDK's own
// process is named "<package>:remote".
package com.brinomex.privates.common.global;

import android.app.Application;
import android.content.Context;

public class MTGlobal {
    private static String processName(Context context) {
        String name = Application.getProcessName();
        return name != null ? name : context.getPackageName();
    }

    public static boolean isMainProcess(Context context) { return processName(context).equals(context.getPackageName()); }

    public static boolean isRemoteProcess(Context context) { return processName(context).equals(context.getPackageName() + ":remote"); }
}
