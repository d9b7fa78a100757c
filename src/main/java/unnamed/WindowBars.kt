/*
 * Window extensions that hide the status bar or the navigation bar through the compat insets
 * controller.
 */
package unnamed

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Full-screen helpers: hide a system bar; a swipe from the edge shows it for a while. */
fun Window.hideStatusBar() = hideBars(WindowInsetsCompat.Type.statusBars())

fun Window.hideNavigationBar() = hideBars(WindowInsetsCompat.Type.navigationBars())

private fun Window.hideBars(types: Int) {
    WindowCompat.getInsetsController(this, decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // hide takes a type bit mask, and each public function passes a single type.
        hide(types)
    }
}
