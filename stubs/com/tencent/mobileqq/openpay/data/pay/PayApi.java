// Stand-in for the QQ wallet pay SDK's PayApi (not the library): a signed order to pay with QQ wallet.
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

import com.tencent.mobileqq.openpay.data.base.BaseApi;

public class PayApi extends BaseApi {
    public String serialNumber;
    public String tokenId;
    public String pubAcc;
    public String pubAccHint;
    public String nonce;
    public long timeStamp;
    public String bargainorId;
    public String sig;
    public String sigType;

    /** Every field the order and its signature need is present. */
    @Override
    public boolean checkParams() {
        for (String s : new String[]{appId, callbackScheme, serialNumber, tokenId, nonce, bargainorId, sig, sigType}) {
            if (TextUtils.isEmpty(s)) return false;
        }
        return timeStamp > 0;
    }
}
