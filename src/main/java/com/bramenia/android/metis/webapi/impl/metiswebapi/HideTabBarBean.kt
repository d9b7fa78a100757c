/*
 * Ends the session if the hosting activity implements SessionCallbacks, then always triggers with
 * a null code.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.SessionCallbacks
import unnamed.WebApiBean
import unnamed.WebApp

class HideTabBarBean : WebApiBean() {

    fun hideTabBar(webApp: WebApp) {
        (webApp.activity as? SessionCallbacks)?.finishSession()
        trigger(webApp, null)
    }
}
