/*
 * A coroutine-scoped SendChannel that also exposes a second SendChannel of the same element type
 * as source.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

interface PagingFlow<E : Any> : SendChannel<E>, CoroutineScope {

    val source: SendChannel<E>
}
