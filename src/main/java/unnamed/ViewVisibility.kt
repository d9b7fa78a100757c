/*
 * Visibility shortcuts. Hiding always uses GONE, never INVISIBLE, so a hidden view gives up its
 * layout space.
 */
package unnamed

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Visible when [show] is true, otherwise gone. */
fun View.showOrGone(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
