/*
 * Callback contract for attaching and detaching a possibly null activity, plus release.
 */
package unnamed

import android.app.Activity

internal interface ActivityLifecycleCallback {

    fun onActivityAttached(activity: Activity?)

    fun onActivityDetached(activity: Activity?)

    fun onRelease()
}
