/*
 * Extension that hands the view and the action to DimenUtils.onDebouncedClick.
 */
package unnamed

import android.view.View

/** Sets a click listener that ignores a click following the previous one within 500 ms. */
fun View.setDebounceClickListener(action: (View) -> Unit) {
    DimenUtils.onDebouncedClick(this, action)
}
