/*
 * Data class grouping a toast's view, root ViewGroup and TextView.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

data class ToastConfig(
    val view: View,
    val rootView: ViewGroup,
    val textView: TextView
)
