/*
 * A single-method callback interface that hands over an Activity.
 */
package unnamed

import android.app.Activity

interface ActivityReadyCallback {

    /**
     * Called with the activity once it is ready for use.
     */
    fun onActivityReady(activity: Activity)
}
