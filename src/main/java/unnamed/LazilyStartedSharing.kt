package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Sharing is started when the first subscriber appears and is never stopped.
 */
class LazilyStartedSharing : SharingStarted {
    /**
     * START is emitted at most once and STOP never, so the upstream keeps running after
     * subscribers drop to zero.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = flow {
        var started = false
        // Collection never completes, because the subscription count flow does not end.
        subscriptionCount.collect { count ->
            if (count > 0 && !started) { // first subscriber appeared
                started = true
                emit(SharingCommand.START)
            }
        }
    }

    /**
     * Named like the library's Lazily strategy, which it mirrors.
     */
    override fun toString(): String = "SharingStarted.Lazily"
}
