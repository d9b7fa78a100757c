/*
 * Provides one lazily made shared instance. getBottomInset walks the context to its activity and
 * reads the navigation-bar inset from the decor view's current root insets.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The bottom system inset (navigation bar) of a screen, for panels laid at the bottom edge. */
class BottomInsetHelper private constructor() {

    /** The navigation bar height at the bottom of [context]'s activity window; 0 when there is none. */
    fun getBottomInset(context: Context): Int {
        var c: Context? = context
        // Unwraps ContextWrapper layers, such as a theme wrapper, until it reaches an Activity or
        // runs out of base contexts.
        while (c !is Activity && c is ContextWrapper) c = c.baseContext
        val decor = (c as? Activity)?.window?.decorView ?: return 0
        // getRootWindowInsets gives null before the decor view is attached, so the result is then
        // 0.
        return ViewCompat.getRootWindowInsets(decor)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
    }

    companion object {
        @JvmStatic
        val instance: BottomInsetHelper by lazy { BottomInsetHelper() }
    }
}
