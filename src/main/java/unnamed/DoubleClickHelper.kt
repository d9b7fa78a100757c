/*
 * Builds click listeners that tell a delegate about a double click, with each listener keeping its
 * own last click time.
 */
package unnamed

import android.view.View
import kotlin.jvm.JvmStatic

object DoubleClickHelper {
    @JvmStatic
    fun createDoubleClickListener(doubleClickDelegate: DoubleClickDelegate): View.OnClickListener =
        object : View.OnClickListener {
            private var lastClickTime: Long = 0

            override fun onClick(v: View) {
                // Two clicks under 300 ms apart fire the delegate, and lastClickTime updates on
                // every click, so three quick clicks fire it twice.
                if (System.currentTimeMillis() - lastClickTime < 300) doubleClickDelegate.onDoubleClick()
                lastClickTime = System.currentTimeMillis()
            }
        }

    interface DoubleClickDelegate {
        fun onDoubleClick()
    }
}
