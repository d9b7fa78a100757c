/*
 * Sets the pending window transition of an activity that has just started another one.
 */
package unnamed

import android.app.Activity
import com.bramenia.android.metislive.teacher.R

/** The window animation of a page opened over the current one. */
object ActivityTransitions {

    /** Call right after starting the activity: the new page slides in over [activity]. */
    @JvmStatic
    fun onStartActivity(activity: Activity) {
        // An exit animation of 0 leaves the current page still underneath.
        activity.overridePendingTransition(R.anim.conanlive_modal_in, 0)
    }
}
