/*
 * Decorates a click listener: reports non-null views to ClickTracker, then always calls the
 * original.
 */
package unnamed

import android.view.View

class ClickListenerWrapper(val origin: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        v?.let {
            ClickTracker.onClick(v)
        }
        origin.onClick(v)
    }
}
