// Stand-in for the QQ wallet pay SDK's request base (not the library).
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseApi {
    public String appId;
    /** Scheme of the app's activity that receives the answer ("qwallet" + appId). */
    public String callbackScheme;

    public abstract boolean checkParams();
}
