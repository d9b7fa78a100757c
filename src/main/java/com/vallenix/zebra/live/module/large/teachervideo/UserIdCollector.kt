/*
 * Wraps a collector of user ids so it accepts UserEntry values, forwarding each entry's userId, or
 * null.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import com.vallenix.zebra.live.engine.conan.UserEntry
import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector(private val collector: FlowCollector<Int?>) : FlowCollector<UserEntry?> {
    override suspend fun emit(value: UserEntry?) {
        collector.emit(value?.userId)
    }
}
