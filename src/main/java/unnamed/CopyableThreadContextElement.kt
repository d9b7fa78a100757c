/*
 * A ThreadContextElement subtype that adds two abstract members, F and J, for implementations to
 * provide.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * These opt-in markers make every use of this interface require opting in to both
 * kotlinx.coroutines APIs.
 */
@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
public interface CopyableThreadContextElement<S> : ThreadContextElement<S> {
    public fun F(): CopyableThreadContextElement<S>

    /**
     * Returns a CoroutineContext built from the given overwriting element.
     */
    public fun J(overwritingElement: CoroutineContext.Element): CoroutineContext
}
