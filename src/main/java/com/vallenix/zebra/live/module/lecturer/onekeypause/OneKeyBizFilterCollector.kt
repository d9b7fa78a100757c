/*
 * Passes a DownMessage downstream only when its code is 1 and its business is in the model's
 * oneKeyBizCode list; every other message is dropped.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import com.vallenix.zebra.live.engine.conan.DownMessage
import kotlinx.coroutines.flow.FlowCollector

internal class OneKeyBizFilterCollector(
    private val collector: FlowCollector<DownMessage>, private val model: OneKeyPauseViewModel
) : FlowCollector<DownMessage> {
    override suspend fun emit(value: DownMessage) {
        if (value.code == 1 && model.oneKeyBizCode.contains(value.business)) {
            collector.emit(value)
        }
    }
}
