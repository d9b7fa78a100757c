package unnamed

import android.app.Activity

/** Routes the urls/schemas a page asks to open (openSchema, openWebView commands). */
interface WebRouterDelegate {
    /** Whether some route handles these urls. */
    fun canOpen(urls: List<String>): Boolean

    /** Opens the first url a route handles; false when none does. */
    fun open(activity: Activity, urls: List<String>): Boolean
}
