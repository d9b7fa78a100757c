/*
 * Lancet proxy for calls to View.setOnClickListener: a non-null listener is wrapped in
 * ClickListenerWrapper before it is set.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerGuard {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is passed straight through, so clearing a view's listener still
                // works.
                view.setOnClickListener(listener)
            }
        }
    }
}
