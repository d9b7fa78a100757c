/*
 * Contract for any object that exposes the coroutine context it runs under.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface HasCoroutineContext {
    val coroutineContext: CoroutineContext
}
