package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlin.Unit
import kotlinx.coroutines.runBlocking

object ChannelSender {

    // Tries a non-blocking send first and falls back to a blocking send.
    @JvmStatic
    fun <E> sendSuspending(channel: JobCancels<E>, value: E): ChannelResult<Unit> {
        // A successful trySend returns at once without blocking.
        channel.trySend(value).onSuccess { return ChannelResult.success(Unit) }
        // Blocks the calling thread until send completes; a failure is reported as closed with its
        // cause.
        return runBlocking {
            val sent = runCatching { channel.send(value) }
            if (sent.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(sent.exceptionOrNull())
        }
    }

}
