/*
 * Singleton no-argument function that does nothing, serving as the default awaitClose callback.
 */
package unnamed

import kotlin.Unit

object EmptyBlock : Function0<Unit> {
    override fun invoke() {
    }
}
