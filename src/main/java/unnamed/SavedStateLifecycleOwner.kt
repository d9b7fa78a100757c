package unnamed

import androidx.savedstate.SavedStateRegistry

/**
 * Owners expose both a lifecycle and a registry for saving state across recreation.
 */
interface SavedStateLifecycleOwner : LifecycleHolder {
    val savedStateRegistry: SavedStateRegistry
}
