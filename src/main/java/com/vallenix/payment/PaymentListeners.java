/*
 * Holds the WeChat and QQ payment callbacks in two public static fields, which PaymentActivity
 * sets before sending a request and clears once a response comes back. Also maps channel names to
 * PayChannel values and supplies the app ids.
 */
package com.vallenix.payment;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;

import unnamed.AppContainer;
import unnamed.PaymentConfig;

public class PaymentListeners {

    public static IWXAPIEventHandler wxHandler;
    public static IOpenApiListener qqListener;

    public enum PayChannel {
        alipay, alipayV2, weixin, qqwallet, unknown;
        /**
         * valueOf matches names case-sensitively and throws for null or an unknown name; both
         * cases return unknown.
         */
        public static PayChannel fromName(String name) {
            try {
                return PayChannel.valueOf(name);
            } catch (Exception e) {
                return PayChannel.unknown;
            }
        }
    }

    public static IWXAPIEventHandler getWxHandler() {
        return wxHandler;
    }

    public static void setWxHandler(IWXAPIEventHandler wxHandler) {
        PaymentListeners.wxHandler = wxHandler;
    }

    public static IOpenApiListener getQqListener() {
        return qqListener;
    }

    public static void setQqListener(IOpenApiListener qqListener) {
        PaymentListeners.qqListener = qqListener;
    }

    public static PaymentConfig getPaymentConfig() {
        // The app ids come from the app's own share configuration (the same WeChat and QQ apps).
        return new PaymentConfig() {
            @Override public String getWechatAppId() { return AppContainer.INSTANCE.shareConfig().getWeChatAppId(); }
            @Override public String getQqAppId() { return AppContainer.INSTANCE.shareConfig().getQqShareAppId(); }
        };
    }
}
