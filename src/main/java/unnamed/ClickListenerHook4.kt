/*
 * Proxies View.setOnClickListener so that each non-null listener is wrapped in
 * ClickListenerWrapper before it is set.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerHook4 {
    companion object {
        @Proxy
        @TargetClass
        @JvmStatic
        fun setClickListenerSafe(receiver: View?, listener: View.OnClickListener?) {
            // A null listener stays null and is set unchanged.
            val safeListener = listener?.let { ClickListenerWrapper(it) }
            (receiver as View).setOnClickListener(safeListener)
        }
    }
}
