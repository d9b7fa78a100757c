/*
 * Adapts a collector of DownMessage into a collector of IUserData by forwarding only values that
 * are DownMessage and dropping every other IUserData.
 */
package com.vallenix.zebra.live.module.lecturer.onekeypause

import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.DownMessage
import kotlinx.coroutines.flow.FlowCollector

internal class DownMessageCollector(
    private val collector: FlowCollector<DownMessage>
) : FlowCollector<IUserData> {
    override suspend fun emit(value: IUserData) {
        if (value is DownMessage) {
            collector.emit(value)
        }
    }
}
