/*
 * A Lancet proxy for View.setOnClickListener. Calls woven to this method wrap every non-null
 * listener in ClickListenerWrapper before setting it on the view.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class ViewClickHook4 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            // Only non-null listeners are wrapped. Null is passed through unchanged, so clearing a
            // click listener still removes it.
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view.setOnClickListener(listener)
            }
        }
    }
}
