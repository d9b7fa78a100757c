/*
 * Sink that forwards each value to a send channel, suspending while the channel cannot accept it.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel

@InternalCoroutinesApi
class SendingCollector<T>(
    @JvmField val channel: SendChannel<T>
) : SuspendSink<T> {
    override suspend fun send(value: T) = channel.send(value)
}
