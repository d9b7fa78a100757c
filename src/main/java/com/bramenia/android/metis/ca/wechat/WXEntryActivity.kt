/*
 * Receives the intents WeChat sends back to the app. onCreate builds the WeChat API from the
 * configured app id, and both onCreate and onNewIntent pass the intent to handleIntent with this
 * activity as the event handler. The request and response callbacks only close the page. The class
 * is open, so a subclass can override them.
 */
package com.bramenia.android.metis.ca.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.AppContainer

/**
 * The shared WeChat callback page (results of login and share requests sent to WeChat). WeChat
 * opens it with the result in the intent; the page hands the intent to the WeChat API and closes.
 * Without a WeChat app id for this variant, or with an intent WeChat did not send, there is
 * nothing to handle and it closes at once.
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appId = AppContainer.shareConfig().weChatAppId
        if (appId.isBlank()) {
            finish()
            return
        }
        api = WXAPIFactory.createWXAPI(this, appId, false)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() in step with the latest intent when the page is reused
        // instead of recreated.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent?) {
        // With no api (blank app id) the ?. call yields null, which the == true comparison turns
        // into false, so the page finishes.
        val handled = api?.handleIntent(intent, this) == true
        if (!handled) {
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        finish()
    }
}
