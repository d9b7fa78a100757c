/*
 * Reports the parent verification status to the page, optionally running a verification request
 * first. The flow runs in the activity's lifecycle scope, and onCompletion runs whether the
 * request finishes, throws or is cancelled, so the status is read and sent in every case.
 */
package com.bramenia.android.metis.webapi.impl.metiswebapi

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import unnamed.ActivityUtils
import unnamed.ParentVerifier
import unnamed.WebApiBean
import unnamed.WebApp
import unnamed.catchError

/**
 * 获取家长认证
 */
data class GetParentVerifyBean(
    private val isRequest: Boolean = false
) : WebApiBean() {
    fun getParentVerify(webApp: WebApp) {
        flow<Unit> {
            if (isRequest) {
                ParentVerifier.requestVerify()
            }
        }.catchError {
        }.onCompletion {
            trigger(webApp, null, ParentVerifier.getVerifyStatus())
        }.launchIn(ActivityUtils.toLifecycleOwner(webApp.activity).lifecycleScope)
    }
}
