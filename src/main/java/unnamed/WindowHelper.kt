/*
 * Configures edge-to-edge windows. setupWindow lets content draw under a transparent status bar,
 * setStatusBarMode picks the icon colour, and setup chains the two for an activity. Once the decor
 * no longer fits system windows, views at the top sit under the bar unless fitStatusBar pads them.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Immersive windows: content drawn behind a transparent status bar, light/dark status bar icons, status bar padding. */
object WindowHelper {
    /** Transparent status bar with the content laid out behind it. */
    @JvmStatic
    fun setupWindow(window: Window?) {
        // A null window is ignored.
        window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, false)
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun setupWindow(activity: Activity) = setupWindow(activity.window)

    /** Dark status bar icons when [light] (for a light background); [host] is the Activity or Dialog owning [decorView]. */
    @JvmStatic
    @JvmOverloads
    fun setStatusBarMode(host: Any?, decorView: View, light: Boolean = true) {
        // Any other host type, or a host without a window, returns without a change.
        val window = (host as? Activity)?.window ?: (host as? Dialog)?.window ?: return
        WindowCompat.getInsetsController(window, decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setup(activity: Activity, light: Boolean) {
        setupWindow(activity.window)
        setStatusBarMode(activity, activity.window.decorView, light)
    }

    /** Keeps [view]'s top padding clear of the status bar (its own padding plus the bar); fit = false drops the extra. */
    @JvmStatic
    @JvmOverloads
    fun fitStatusBar(view: View, fit: Boolean = true) {
        // The padding is read once, before the listener is installed, so repeated inset passes
        // never stack: 8 px of padding plus a 24 px bar stays 32 px each time.
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.updatePadding(top = top + if (fit) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0)
            insets
        }
        // Asks for a new inset pass so the listener runs even if insets were already dispatched to
        // this view.
        ViewCompat.requestApplyInsets(view)
    }
}
