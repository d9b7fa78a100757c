/*
 * Passes the page's verifyResult to ParentVerifier unchanged, then triggers the web callback with
 * a null code.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.ParentVerifier
import unnamed.WebApiBean
import unnamed.WebApp

data class SetParentVerify(private val verifyResult: Int) : WebApiBean() {

    fun setParentVerify(webApp: WebApp) {
        ParentVerifier.setVerifyResult(verifyResult)
        trigger(webApp, null)
    }
}
