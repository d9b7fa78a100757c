/*
 * Zero-argument function object that does nothing, because invoke forwards to an empty method.
 */
package unnamed

import kotlin.Unit

object EmptyAction : () -> Unit {

    override fun invoke() {
        sink()
    }

    private fun sink() {
    }
}
