// Stand-in for the QQ wallet pay SDK's OpenApiFactory (not the library). Billing stand-in: QQ is not on this
// host, so a pay request is never paid. It looks for the QQ app through the PackageManager; when a request is
// sent it answers at once through the app's callback scheme (the path QQ would return on) with an unpaid
// PayResponse, which handleIntent hands to the listener.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String EXTRA_RET_CODE = "openpay_ret_code";
    private static final String EXTRA_RET_MSG = "openpay_ret_msg";

    /**
     * appId goes unused here, unlike the library's instance.
     */
    public static IOpenApi getInstance(final Context context, final String appId) {
        return new IOpenApi() {
            @Override
            public boolean isMobileQQInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean isMobileQQSupportApi(String apiName) { return "pay".equals(apiName) && isMobileQQInstalled(); }

            @Override
            public boolean execApi(BaseApi api) {
                if (!(api instanceof PayApi) || !((PayApi) api).checkParams()) return false;
                Intent answer = new Intent(Intent.ACTION_VIEW, Uri.parse(((PayApi) api).callbackScheme + "://pay"))
                        .putExtra(EXTRA_RET_CODE, PayResponse.RET_NOT_PAID)
                        .putExtra(EXTRA_RET_MSG, "not paid: QQ wallet is not available")
                        .setPackage(context.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(answer);
                    return true;
                } catch (RuntimeException e) {
                    return false;
                }
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                if (intent == null || listener == null || !intent.hasExtra(EXTRA_RET_CODE)) return false;
                BaseResponse response = new PayResponse();
                response.retCode = intent.getIntExtra(EXTRA_RET_CODE, PayResponse.RET_NOT_PAID);
                response.retMsg = intent.getStringExtra(EXTRA_RET_MSG);
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
