/*
 * A single-use activity: on first creation it rebuilds the QQ intent from the extras and starts it
 * for a result. On the result it looks up the share callback stored under the request code,
 * answers it, and finishes.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import unnamed.QqShare
import unnamed.ShareCallbackRegistry

/**
 * Hands a file to QQ (chat or PC): builds the QQ intent from the extras QqShare puts in
 * ("request_code", "intent_builder", "share_uri"), starts it for a result and closes when QQ
 * returns.
 */
class QQFileShareRouterActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity already started QQ, so it does not launch it again and only waits
        // for the result.
        if (savedInstanceState != null) return
        val requestCode = intent.getIntExtra("request_code", 0)
        val builder = intent.getSerializableExtra("intent_builder") as QqShare.ShareHelper.IntentBuilder
        // The Uri extra is required; without it this throws.
        val uri = intent.getParcelableExtra<Uri>("share_uri")!!
        startActivityForResult(builder.buildIntent(null, uri), requestCode)
    }

    /** Answers the share callback registered under the request code, then closes. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is looked up by the request code as a string; RESULT_OK counts as success
        // and any other code as cancel, and with no callback the activity just closes.
        ShareCallbackRegistry.unregister(requestCode.toString())?.let {
            if (resultCode == RESULT_OK) it.onSuccess() else it.onCancel()
        }
        finish()
    }
}
