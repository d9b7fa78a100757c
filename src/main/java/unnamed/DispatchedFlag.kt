/*
 * A coroutine context element that carries a mutable flag and is looked up through its companion
 * Key.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class DispatchedFlag: AbstractCoroutineContextElement(Key) {

    @JvmField
    var isDispatched: Boolean = false

    companion object Key : CoroutineContext.Key<DispatchedFlag>
}
