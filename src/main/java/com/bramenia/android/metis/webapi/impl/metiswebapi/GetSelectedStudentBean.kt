/*
 * Sends the current account id to the page, with an error code telling why it is missing: 203
 * without account info, 201 before the app container is initialized, and 202 for a negative id.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import unnamed.AccountManager
import unnamed.AppContainer
import unnamed.WebApiBean
import unnamed.WebApp

/**
 * 返回当前选中的 id, 通过 errCode 值区分失败原因
 */
class GetSelectedStudentBean : WebApiBean() {
    fun trigger(webApp: WebApp) {
        // Checks run in that order, so 203 wins even if the container is also uninitialized; the
        // id is -1 in those cases.
        val (id, errCode) = if (AccountManager.hasAccountInfo().not()) {
            Pair(-1, 203)
        } else {
            if (AppContainer.isInitialized().not()) {
                Pair(-1, 201)
            } else {
                AccountManager.getCurrentAccountId().let {
                    it to if (it < 0L) {
                        202
                    } else {
                        null
                    }
                }
            }
        }
        trigger(webApp, errCode, id)
    }
}
