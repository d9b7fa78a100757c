package unnamed

import androidx.activity.OnBackPressedDispatcher

/**
 * Exposes the dispatcher so back handling can be registered through this owner.
 */
interface OnBackPressedOwner : rm3 {

    val onBackPressedDispatcher: OnBackPressedDispatcher
}
