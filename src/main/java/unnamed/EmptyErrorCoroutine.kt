/*
 * Error handler that ignores the throwable and sends nothing to the sink.
 */
package unnamed

import kotlin.Unit

private suspend fun emptyErrorCoroutine(adapterSink: SuspendSink<Unit>, throwable: Throwable) {}
