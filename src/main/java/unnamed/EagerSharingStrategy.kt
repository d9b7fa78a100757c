package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Starts sharing at once, ignoring the subscriber count entirely.
 */
class EagerSharingStrategy : SharingStrategy {
    override fun command(subscriptionCount: ValueHolder<Int>): Flow<SharingCommand> =
        flowOf(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
