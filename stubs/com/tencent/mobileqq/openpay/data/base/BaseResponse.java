// Stand-in for the QQ wallet pay SDK's BaseResponse (not the library): 0 is success.
package com.tencent.mobileqq.openpay.data.base;

public abstract class BaseResponse {
    public int retCode = -1;
    public String retMsg;

    public boolean isSuccess() { return retCode == 0; }
}
