// Stand-in for the QQ wallet pay SDK's PayResponse (not the library).
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    /** The order was not paid. */
    public static final int RET_NOT_PAID = -1;
}
