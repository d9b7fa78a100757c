package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelEmitter<T>(channel: SendChannel<in T>) : FlowCollector<T> {

    /**
     * Unchecked cast from SendChannel<in T>; it holds because values are only sent into it.
     */
    val channel = channel as SendChannel<T>

    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
