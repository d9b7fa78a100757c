/*
 * Adapts the lambda to ClickListenerWrapper, and setOnClickListener replaces any listener the view
 * already had.
 */
package unnamed

import android.view.View

/** Lambda form of a click listener that goes through ClickListenerWrapper (click tracking), like ClickListenerHelper.setSafeClickListener. */
fun View.setSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(ClickListenerWrapper { action(it) })
}
