/*
 * Applies sticky immersive flags to a decor view. The LAYOUT flags size content as if the bars
 * were absent, so it does not jump when a swipe brings them back.
 */
package unnamed

import android.view.View

/** Full-screen room pages: hides the status and navigation bars; a swipe shows them briefly (sticky immersive). */
object SystemUiUtils {
    @JvmStatic
    fun setImmersiveMode(decorView: View) {
        @Suppress("DEPRECATION")
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
