/*
 * Forwards the engine's bell-end callback as a BellEndMessage posted to the provider's handler, so
 * the message runs on that handler's thread.
 */
package com.vallenix.zebra.live.module.ringplayer

import com.vallenix.zebra.live.engine.player.DefaultMediaPlayerEngineCallback
import unnamed.BellEndMessage
import unnamed.HandlerProvider

class EnginePlayCompletionCallBack(handlerProvider: HandlerProvider) : DefaultMediaPlayerEngineCallback() {
    private val outer: HandlerProvider = handlerProvider
    override fun onBellEnd(url: Int) {
        outer.handler.post(
            BellEndMessage(outer, url)
        )
    }
}
