/*
 * Sets the status bar icon colour through WindowInsetsControllerCompat and reports whether the
 * request was made.
 */
package unnamed

import android.os.Build
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** Status bar text colour: white (dark bar) or black (light bar); false where the system can't change it (before Android 6). */
object WindowStyleUtils {
    @JvmStatic fun applyWhiteTextColor(window: Window?): Boolean = setLightStatusBar(window, false)

    @JvmStatic fun applyBlackTextColor(window: Window?): Boolean = setLightStatusBar(window, true)

    private fun setLightStatusBar(window: Window?, light: Boolean): Boolean {
        // The light status bar flag exists from API 23 (M), so older versions and a null window
        // return false without touching anything.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
        return true
    }
}
