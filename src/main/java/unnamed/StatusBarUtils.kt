/*
 * Reads the status bar height from the platform dimension resource, and forwards immersive and
 * icon-style setup to WindowHelper.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

/** Status bar height and the immersive status bar of full-screen pages (through [WindowHelper]). */
object StatusBarUtils {
    /** The platform's status bar height in px, 24dp when the platform does not say. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val res = context.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // The fallback rounds to the nearest pixel: at density 2.75, 24 times 2.75 is 66, and
        // adding 0.5 gives 66.5, which truncates to 66.
        return if (id > 0) res.getDimensionPixelSize(id) else (24 * res.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun enableImmersive(activity: Activity) = WindowHelper.setupWindow(activity)

    /** Dark status bar icons when [light]; a null decor view means the activity's own. */
    @JvmStatic
    fun applyStyle(activity: Activity, decorView: View?, light: Boolean) =
        WindowHelper.setStatusBarMode(activity, decorView ?: activity.window.decorView, light)
}
