package unnamed

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi

@DelicateCoroutinesApi
@ExperimentalCoroutinesApi
public interface fz0<S> : k67<S> {
    public fun F(): fz0<S>

    /**
     * Returns a kz0 built from the given overwriting element.
     */
    public fun J(overwritingElement: kz0.b): kz0
}
