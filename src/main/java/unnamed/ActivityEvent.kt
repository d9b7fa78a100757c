package unnamed

import android.app.Activity
import android.content.Intent

/** A [RouterContext] for a route started from an activity: routes open their screens from it. */
class ActivityEvent(private val host: Activity) : RouterContext {

    override fun getActivity(): Activity = host

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        ActivityLauncher.launchActivityForResult(host, intent, requestCode)
    }
}
