/*
 * Wraps one activity as a RouterContext; getActivity returns it, and startActivityForResult
 * launches from it.
 */
package unnamed

import android.app.Activity
import android.content.Intent

class ActivityRouterContext(private val activity: Activity) : RouterContext {

    override fun getActivity(): Activity = activity

    override fun startActivityForResult(intent: Intent, code: Int) {
        // Delegates to ActivityLauncher with the held activity; code passes through unchanged.
        ActivityLauncher.launchActivityForResult(activity, intent, code)
    }

}
