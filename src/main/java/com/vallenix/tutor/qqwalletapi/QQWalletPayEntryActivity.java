/*
 * Receives the QQ wallet payment callback, lets the QQ open-pay SDK parse it, and relays the
 * parsed response to the QQ listener held by PaymentListeners. onCreate and onNewIntent both hand
 * their intent to the same IOpenApi with this activity as listener, and the SDK calls
 * onOpenResponse back.
 */
package com.vallenix.tutor.qqwalletapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.payment.PaymentListeners;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;

/**
 * QQ支付回调入口，收到结果后关闭页面并转发给已注册的监听器
 */
public class QQWalletPayEntryActivity extends Activity implements IOpenApiListener {

    public IOpenApi openApi;
    /**
     * Evaluated once when the class is initialized, so the payment config must be readable before
     * this activity first loads.
     */
    public static final String appId = PaymentListeners.getPaymentConfig().getQqAppId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openApi = OpenApiFactory.getInstance(this, appId);
        openApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (openApi == null) {
            openApi = OpenApiFactory.getInstance(this, appId);
        }
        openApi.handleIntent(intent, this);
    }

    @Override
    public void onOpenResponse(BaseResponse response) {
        // Closes the screen first; with no QQ listener registered, the response is discarded.
        finish();
        if (PaymentListeners.getQqListener() != null) {
            PaymentListeners.getQqListener().onOpenResponse(response);
        }
    }
}
