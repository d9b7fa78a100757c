package unnamed

import android.app.Activity

/**
 * An ActivityReadyCallback that takes no action when the activity becomes ready.
 */
class ActivityCallbacks : ActivityReadyCallback {

    override fun onActivityReady(activity: Activity) {
        // Intentionally empty.
    }

}
