/*
 * Lets a type expose the ActivityResultRegistry it holds, for others to register result callbacks
 * on.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry

interface ActivityResultRegistryHost {
    val activityResultRegistry : ActivityResultRegistry
}
