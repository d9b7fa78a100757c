/*
 * A shared flow with no replay fans events out to current collectors. tryEmit never suspends and
 * its result is ignored, so an event that overflows a slow collector's 16 buffer slots is also
 * lost.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries chat input events from the input bars to the input page. An event posted while no
 * page collects is dropped.
 */
object ChatInputEventBus {
    private val flow = MutableSharedFlow<ChatInputEvent>(extraBufferCapacity = 16)

    fun post(event: ChatInputEvent) {
        flow.tryEmit(event)
    }

    fun events(): Flow<ChatInputEvent> = flow
}
