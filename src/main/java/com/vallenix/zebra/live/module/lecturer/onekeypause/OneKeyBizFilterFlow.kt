/*
 * Wraps a DownMessage flow so that each collection filters it through OneKeyBizFilterCollector;
 * the filter keeps no state, so every collection starts fresh.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import com.vallenix.zebra.live.engine.conan.DownMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OneKeyBizFilterFlow(
    private val source: Flow<DownMessage>,
    private val model: OneKeyPauseViewModel
) : Flow<DownMessage> {
    override suspend fun collect(collector: FlowCollector<DownMessage>) {
        source.collect(OneKeyBizFilterCollector(collector, model))
    }
}
