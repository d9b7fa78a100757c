/*
 * Maps each UserEntry from upstream to its userId through UserIdCollector; every collection
 * collects upstream again, nothing cached.
 */
package com.vallenix.zebra.live.module.large.teachervideo

import com.vallenix.zebra.live.engine.conan.UserEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdFlow(private val upstream: Flow<UserEntry?>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(UserIdCollector(collector))
    }
}
