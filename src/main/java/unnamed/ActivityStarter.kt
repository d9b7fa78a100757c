/*
 * Static wrappers (JvmStatic) over Activity.startActivityForResult.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/** Starts activities from an activity for a result (request code -1 starts without one). */
object ActivityStarter {

    @JvmStatic
    fun startForResult(activity: Activity, intent: Intent, requestCode: Int) {
        // The result returns to this activity's onActivityResult with the same request code.
        activity.startActivityForResult(intent, requestCode)
    }

    /** As [startForResult], with the activity options (e.g. a scene transition) in [options]. */
    @JvmStatic
    fun startForResultWithOptions(activity: Activity, intent: Intent, requestCode: Int, options: Bundle?) {
        // A null options bundle starts the activity without custom options.
        activity.startActivityForResult(intent, requestCode, options)
    }
}
