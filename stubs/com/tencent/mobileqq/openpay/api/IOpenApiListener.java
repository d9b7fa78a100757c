// Stand-in for the QQ wallet pay SDK's IOpenApiListener (not the library): receives the answer to a request.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
