package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
public interface fz0<S> : ThreadContextElement<S> {
    public fun F(): fz0<S>

    /**
     * Returns a CoroutineContext built from the given overwriting element.
     */
    public fun J(overwritingElement: CoroutineContext.Element): CoroutineContext
}
