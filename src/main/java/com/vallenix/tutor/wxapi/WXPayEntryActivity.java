/*
 * Receives WeChat callback intents, has the WeChat open SDK parse them, and forwards each
 * resulting request or response to the handler currently registered in PaymentListeners. Both
 * creation and later intents go through one IWXAPI, with this activity as the event handler.
 */
package com.vallenix.tutor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.payment.PaymentListeners;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, PaymentListeners.getPaymentConfig().getWechatAppId());
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest callback rather than the one that created the activity.
        setIntent(intent);
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, PaymentListeners.getPaymentConfig().getWechatAppId());
        }
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        if (PaymentListeners.getWxHandler() != null) {
            PaymentListeners.getWxHandler().onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only responses close the screen; requests leave it open. With no handler registered, the
        // callback is dropped.
        finish();
        if (PaymentListeners.getWxHandler() != null) {
            PaymentListeners.getWxHandler().onResp(resp);
        }
    }
}
