/*
 * Start and stop callbacks with empty defaults, so implementers override only what they need.
 */
package unnamed

import kotlin.Unit

interface LifecycleCallbacks2 {
    fun onStart() = Unit
    fun onStop() = Unit
}
