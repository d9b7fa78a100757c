/*
 * Narrows a flow of IUserData to a flow of DownMessage by collecting the source through a
 * DownMessageCollector, so other values never reach the downstream collector.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DownMessageFlow(
    private val source: Flow<IUserData>
) : Flow<DownMessage> {
    override suspend fun collect(collector: FlowCollector<DownMessage>) {
        source.collect(DownMessageCollector(collector))
    }
}
