/*
 * Logs each click with the view's class, its resource entry name or id, and the host context's
 * class.
 */
package unnamed

import android.util.Log
import android.view.View

/** Records each click that ClickListenerWrapper passes on: the view's class, id name and screen. */
object ClickTracker {
    fun onClick(view: View) {
        // Views without an id log "no-id". If the entry name lookup throws, for example for a
        // generated id, the numeric id is logged.
        val id = if (view.id == View.NO_ID) "no-id"
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        Log.d("ClickTracker", "click ${view.javaClass.simpleName}#$id in ${view.context.javaClass.simpleName}")
    }
}
