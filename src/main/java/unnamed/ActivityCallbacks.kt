package unnamed

import android.app.Activity

/**
 * An ActivityCallback2 that takes no action when the activity becomes ready.
 */
class ActivityCallbacks : ActivityCallback2 {

    override fun onActivityReady(activity: Activity) {
        // Intentionally empty.
    }

}
