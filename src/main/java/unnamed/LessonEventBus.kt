/*
 * Carries refresh requests with no payload through a shared flow that has one extra buffer slot.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Asks the live tab's lesson list to reload (the tab asks each time it is resumed). */
object LessonEventBus {
    private val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refreshEvents(): SharedFlow<Unit> = refreshFlow

    fun notifyRefresh() {
        // tryEmit never suspends. With no collector the event is dropped, and with a full buffer
        // tryEmit returns false.
        refreshFlow.tryEmit(Unit)
    }
}
