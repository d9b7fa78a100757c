/*
 * Resets the session only when the host activity implements SessionCallbacks, and triggers a null
 * code either way.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.SessionCallbacks
import unnamed.WebApiBean
import unnamed.WebApp

class ShowTabBarBean : WebApiBean() {

    fun showTabBar(webApp: WebApp) {
        (webApp.activity as? SessionCallbacks)?.resetSession()
        trigger(webApp, null)
    }
}
