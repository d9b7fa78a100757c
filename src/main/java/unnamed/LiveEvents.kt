/*
 * Exposes the mutable flow itself, so any caller can emit. With no buffer, emit waits for every
 * active collector.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Room-wide event channels. With no replay, an event emitted while nothing collects is dropped.
 */
object LiveEvents {
    private val finishChannel = MutableSharedFlow<FinishEvent>()

    @JvmStatic
    fun getFinishChannel(): MutableSharedFlow<FinishEvent> = finishChannel
}
