/*
 * Logs any uncaught exception from the coroutine it is installed in through AppLog under a fixed
 * tag; it takes the handler key so it can join a coroutine context.
 */
package com.vallenix.zebra.live.module.large.network

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import unnamed.AppLog

class NetworkDetectExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLog.error("NetworkStatusViewModel-networkDetect", exception)
    }
}
