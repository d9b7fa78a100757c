package unnamed

import android.app.Activity

/** Opens agreement web pages (user agreement, privacy, child privacy) from screens that link them. */
object WebPageRouter {
    /** The launcher opens the page through [UrlNavigator.openUserAgreement], with its local fallback. */
    @JvmStatic
    fun getActivityLauncher(): (Activity, String) -> Unit = { activity, url ->
        UrlNavigator.openUserAgreement(activity, url)
    }
}
