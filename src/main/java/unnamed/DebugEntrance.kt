/*
 * Launches one fixed activity from the caller's activity.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.bramenia.android.metis.webapi.impl.activity.VirtualEnvMiddlePageActivity

/** The debug tools of debuggable builds (long press on the first home tab): the virtual environment page. */
object DebugEntrance {
    fun open(activity: Activity) {
        // Started from an Activity, so no new-task flag is needed.
        activity.startActivity(Intent(activity, VirtualEnvMiddlePageActivity::class.java))
    }
}
