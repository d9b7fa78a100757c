package unnamed

import android.app.Activity

interface ActivityCallback2 {

    /**
     * Called with the activity once it is ready for use.
     */
    fun onActivityReady(activity: Activity)
}
