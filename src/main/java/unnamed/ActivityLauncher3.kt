package unnamed

import android.app.Activity
import android.content.Intent

class ActivityLauncher3(override val activity: Activity) : RouterContext {

    override fun startActivityForResult(intent: Intent, code: Int) {
        // Delegates to ActivityLaunchHelper with the held activity; code passes through unchanged.
        ActivityLaunchHelper.launch(activity, intent, code)
    }

}
