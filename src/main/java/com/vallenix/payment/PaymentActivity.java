/*
 * Runs one payment through Alipay (two variants), WeChat or QQ Wallet and returns a PaymentResult
 * to the activity that started it. onCreate reads a channel name and a JSON parameter string from
 * the launching intent and hands them to the matching start method. Outcomes are reported through
 * sendResult, which sets the activity result and finishes. Alipay calls run on a worker thread and
 * come back through resultHandler to handlePayResult. WeChat and QQ register this activity in
 * PaymentListeners before sending their request, get their answer through onResp or
 * onOpenResponse, and clear that registration there.
 */
package com.vallenix.payment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.vallenix.payment.PaymentListeners.PayChannel;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import unnamed.ActivityLifecycleTracker;
import unnamed.AlipayResult;
import unnamed.PaymentResult;
import unnamed.StringIds2;

public class PaymentActivity extends Activity implements IWXAPIEventHandler, IOpenApiListener {

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * activity, the main thread; the worker threads post here so that result handling and finish
     * run on that thread. what 1 carries the string from PayTask.pay, what 2 the map from payV2.
     */
    public Handler resultHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AlipayResult payResult = new AlipayResult((String) msg.obj);

                    String resultStatus = payResult.getResultStatus();

                    handlePayResult(resultStatus, msg);
                    break;
                case 0: {
                    Log.i(getClass().getName(), "检查结果为：" + msg.obj);
                    break;
                }
                case 2: {
                    // The V2 result is already a map, so the status is read by key; the map's
                    // toString becomes the result message in handlePayResult.
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultstatus = map.get("resultStatus");
                    handlePayResult(resultstatus, msg);
                    break;
                }
            }
        }
    };

    /**
     * Puts the result in the intent extra "PaymentResult" and uses its code as the activity result
     * code. finish only schedules teardown, so code after a call still runs.
     */
    public final void sendResult(PaymentResult result) {
        Intent data = new Intent();
        data.putExtra("PaymentResult", result);
        setResult(result.code, data);
        finish();
    }

    /**
     * Maps the Alipay status to a result code. "9000" gives 200, and "6001" gives 201, the code
     * onResp also uses for a WeChat cancel. "8000" shows a toast and gives 202. Anything else,
     * null included, gives 400. The raw msg.obj text goes with each result.
     */
    public final void handlePayResult(String resultStatus, Message msg) {
        if (TextUtils.equals(resultStatus, "9000")) {
            Log.i(getClass().getName(), "支付宝支付成功");
            sendResult(new PaymentResult(200, msg.obj.toString()));
        } else {
            if (TextUtils.equals(resultStatus, "6001")) {
                sendResult(new PaymentResult(201, msg.obj.toString()));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                Toast.makeText(PaymentActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();
                sendResult(new PaymentResult(202, msg.obj.toString()));
            } else {
                Log.e(getClass().getName(), "支付失败");
                sendResult(new PaymentResult(400, msg.obj.toString()));
            }
        }
    }

    public final void startAlipay(String params) {
        try {
            // builds the order string from the keys in dictionary order
            List<String> keys = new ArrayList<>();
            // Invalid JSON throws here and lands in the catch, which reports 400 with the channel
            // name as the message.
            JSONObject paramsMap = new JSONObject(params);
            Iterator<String> t = paramsMap.keys();
            while (t.hasNext()) {
                keys.add(t.next());
            }
            Collections.sort(keys);

            StringBuilder jsonParamsBuilder = new StringBuilder();
            for (String k : keys) {
                // Each pair is written as key="value"&, and only sign is URL-encoded. Example:
                // {"b":"2","a":"1","sign":"x y"} becomes a="1"&b="2"&sign="x+y" once the trailing
                // & is removed below.
                jsonParamsBuilder.append(k).append("=\"");
                if (TextUtils.equals(k, "sign")) {
                    jsonParamsBuilder.append(URLEncoder.encode(paramsMap.get(k).toString()));
                } else {
                    jsonParamsBuilder.append(paramsMap.get(k));
                }
                jsonParamsBuilder.append("\"&");
            }
            // An empty JSON object leaves the builder empty; the guard keeps deleteCharAt off
            // index -1, and payInfo is then an empty string.
            if (jsonParamsBuilder.length() > 0) {
                jsonParamsBuilder.deleteCharAt(jsonParamsBuilder.length() - 1);
            }
            final String payInfo = jsonParamsBuilder.toString();
            // PayTask.pay runs on a new thread, not the caller's. The surrounding catch covers
            // only building the string and starting the thread, so nothing thrown inside run
            // reaches it.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    logMessage("call alipay with : " + payInfo);
                    PayTask payTask = new PayTask(PaymentActivity.this);
                    String result = payTask.pay(payInfo, true);
                    logMessage("result = " + result);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    resultHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            sendResult(new PaymentResult(400, PayChannel.alipay.name()));
        }
    }

    /**
     * Passes the parameter string to payV2 unchanged, with no JSON parsing, on a new thread; the
     * returned map is posted as what 2.
     */
    public final void startAlipayV2(String params) {
        try {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    logMessage("call alipayV2 with : " + params);
                    PayTask payTask = new PayTask(PaymentActivity.this);
                    Map<String, String> result = payTask.payV2(params, true);
                    logMessage("result = " + result);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    resultHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            sendResult(new PaymentResult(400, PayChannel.alipayV2.name()));
        }
    }

    /**
     * Every listed key must be present, because getString throws on a missing one and the catch
     * then reports 600. When WeChat is not installed the result is 302 and no handler is
     * registered.
     */
    public final void startWeixinPay(String params) {
        try {
            JSONObject object = new JSONObject(params);
            PayReq request = new PayReq();
            request.appId = object.getString("appid");
            request.partnerId = object.getString("partnerid");
            request.prepayId = object.getString("prepayid");
            request.nonceStr = object.getString("noncestr");
            request.timeStamp = object.getString("timestamp");
            request.packageValue = object.getString("package");
            request.sign = object.getString("sign");

            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, request.appId);
            if (!iwxapi.isWXAppInstalled()) {
                sendResult(new PaymentResult(302, getString(StringIds2.tutor_wx_not_installed)));
            } else {
                iwxapi.registerApp(request.appId);
                // Registered before sendReq, so the shared slot already points here by the time
                // onResp can be called; onResp clears it again.
                PaymentListeners.setWxHandler(this);
                iwxapi.sendReq(request);
            }
        } catch (Exception e) {
            PaymentListeners.setWxHandler(null);
            sendResult(new PaymentResult(600, "wx start failed"));
        }
    }

    /**
     * Every key must exist, and timestamp must be an int. serialNumber reuses the bargainorId
     * value, and the callback scheme is "qwallet" followed by the app id. The checks run in order:
     * parameters valid, QQ installed, pay API supported. Each failure gives 301 with its own
     * message.
     */
    public final void startQqPay(String params) {
        try {
            JSONObject object = new JSONObject(params);
            PayApi request = new PayApi();
            request.appId = object.getString("appId");
            request.serialNumber = object.getString("bargainorId");
            request.callbackScheme = "qwallet" + request.appId;
            request.tokenId = object.getString("tokenId");
            request.pubAcc = object.getString("pubAcc");
            request.pubAccHint = object.getString("pubAccHint");
            request.nonce = object.getString("nonce");
            request.timeStamp = object.getInt("timestamp");
            request.bargainorId = object.getString("bargainorId");
            request.sig = object.getString("sig");
            request.sigType = object.getString("sigType");

            IOpenApi mOpenApi = OpenApiFactory.getInstance(this, request.appId);

            if (!request.checkParams()) {
                sendResult(new PaymentResult(301, getString(StringIds2.tutor_qq_pay_failed)));
            } else if (!mOpenApi.isMobileQQInstalled()) {
                sendResult(new PaymentResult(301, getString(StringIds2.tutor_qq_not_installed)));
            } else if (!mOpenApi.isMobileQQSupportApi("pay")) {
                sendResult(new PaymentResult(301, getString(StringIds2.tutor_qq_wallet_not_support_to_pay)));
            } else {
                PaymentListeners.setQqListener(this);
                mOpenApi.execApi(request);
            }
        } catch (Exception e) {
            PaymentListeners.setQqListener(null);
            sendResult(new PaymentResult(600, "qq start failed"));
        }
    }

    /**
     * ERR_OK gives 200 with an empty message and a user cancel gives 201. Any other code gives 600
     * with that code in the message. The shared handler is cleared only after the result is sent.
     */
    @Override
    public void onResp(BaseResp resp) {
        logMessage("onPayFinish, errCode = " + resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                sendResult(new PaymentResult(200, ""));
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                sendResult(new PaymentResult(201, "wx user cancel"));
                break;
            default:
                sendResult(new PaymentResult(600, "wx err code " + resp.errCode));
                break;
        }
        PaymentListeners.setWxHandler(null);
    }

    @Override
    public void onReq(BaseReq req) {
        logMessage("weixin req " + req);
    }

    @Override
    public void onOpenResponse(BaseResponse res) {
        // A null response, a response of another type, or an unsuccessful one all report 503. Only
        // a successful PayResponse gives 200.
        if (res != null && res instanceof PayResponse && res.isSuccess()) {
            sendResult(new PaymentResult(200, ""));
        } else {
            sendResult(new PaymentResult(503, getString(StringIds2.tutor_qq_pay_failed)));
        }
        PaymentListeners.setQqListener(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // On API level 26 (Build.VERSION_CODES.O), both the tracker call and the portrait lock are
        // skipped. On other levels they run before super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            ActivityLifecycleTracker.onActivityCreate(this);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        if (getIntent() == null) {
            finish();
            return;
        }
        // An absent or unmatched channel name becomes PayChannel.unknown and reaches the default
        // branch. Empty parameters are rejected with 400 before the channel is looked at.
        PayChannel payChannel = PayChannel.fromName(getIntent().getStringExtra(PayChannel.class.getName()));
        String params = getIntent().getStringExtra("parameters_json");
        if (TextUtils.isEmpty(params)) {
            sendResult(new PaymentResult(400, "empty parameters"));
            return;
        }
        switch (payChannel) {
            case alipay:
                startAlipay(params);
                break;
            case alipayV2:
                startAlipayV2(params);
                break;
            case weixin:
                startWeixinPay(params);
                break;
            case qqwallet:
                startQqPay(params);
                break;
            default:
                sendResult(new PaymentResult(400, "Unsupport payment channel"));
                break;
        }
        // a tap on the page content ends the payment screen
        View contentView = findViewById(android.R.id.content);
        // android.R.id.content is the window's content root. The listener is registered even when
        // a start method has already called sendResult, because finish does not stop onCreate.
        if (contentView != null) {
            ClickListenerProxy.setOnClickListener(contentView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendResult(new PaymentResult(600, "onActivityResult"));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityLifecycleTracker.onActivityResume(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered here ends the screen: RESULT_CANCELED gives 201 and every other
        // code gives 600.
        if (resultCode == RESULT_CANCELED) {
            sendResult(new PaymentResult(201, "onActivityResult"));
        } else {
            sendResult(new PaymentResult(600, "onActivityResult"));
        }
    }

    public final void logMessage(String message) {
    }
}
