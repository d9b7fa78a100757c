/*
 * An ActivityCallback that does nothing with the activity it receives.
 */
package unnamed

import android.app.Activity

class EmptyActivityCallback : ActivityCallback {
    override fun onActivity(activity: Activity) {

    }
}
