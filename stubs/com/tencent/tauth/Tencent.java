// Stand-in for the QQ open SDK's com.tencent.tauth.Tencent (not the library). Sharing needs the QQ app, which
// is not on this host: installation is looked up through the PackageManager, and every share ends in the
// listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) { this.appId = appId; }

    /**
     * Both overloads ignore context, and authority too, which the library uses.
     */
    public static Tencent createInstance(String appId, Context context) { return new Tencent(appId); }

    /** authority: the app's FileProvider through which files are shared. */
    public static Tencent createInstance(String appId, Context context, String authority) { return new Tencent(appId); }

    public static boolean isSupportShareToQQ(Context context) { return installed(context); }

    public boolean isQQInstalled(Context context) { return installed(context); }

    private static boolean installed(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) { fail(listener); }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) { fail(listener); }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) { fail(listener); }

    private void fail(IUiListener listener) {
        if (listener != null) listener.onError(new UiError(-1, "QQ is not available", "appId " + appId));
    }
}
