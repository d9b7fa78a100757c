/*
 * Runs a coroutine that feeds a channel and exposes it as a PagingFlow. A job failure becomes the
 * channel's cancellation cause, and an overridden hook closes the channel instead of cancelling
 * it.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.CoroutineContext
import kotlin.Unit

private class ChannelCoroutine<E>(parentContext: CoroutineContext, channel: Channel<E>) :
    AbstractChannelCoroutine<E>(parentContext, channel, initParentJob = true, active = true), PagingFlow<E> {

    override val isActive: Boolean get() = super<AbstractChannelCoroutine>.isActive

    override fun handleJobException(exception: Throwable, handled: Boolean) {
        // The exception goes to the context's reporter only when the channel did not take it as a
        // cause and no handler took it.
        if (!channel.cancel(exception) && !handled) {
            ExceptionReporter.report(context, exception)
        }
    }

    /**
     * Completing this coroutine normally closes the channel so that consumers still receive buffered elements.
     */
    override fun onChannelCancelled(value: Unit) {
        channel.close()
    }
}
