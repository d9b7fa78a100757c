/*
 * Combines a lifecycle owner with access to its OnBackPressedDispatcher.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.activity.OnBackPressedDispatcher

interface OnBackPressedOwner : LifecycleOwner {

    val onBackPressedDispatcher: OnBackPressedDispatcher
}
