package unnamed

import android.app.Activity
import android.content.Intent

/** Starts activities from an activity for a result (request code -1 starts without one). */
object ActivityStarter {

    @JvmStatic
    fun startForResult(activity: Activity, intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }
}
