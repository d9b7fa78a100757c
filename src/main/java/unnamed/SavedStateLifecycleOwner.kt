/*
 * A LifecycleOwner that also exposes a SavedStateRegistry.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface SavedStateLifecycleOwner : LifecycleOwner {
    val savedStateRegistry: SavedStateRegistry
}
