/*
 * Lancet hook on View.setOnClickListener that wraps every non-null listener in a
 * ClickListenerWrapper before setting it.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickProxy2 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.SELF)
        @JvmStatic
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            if (null != listener) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is passed through without a wrapper, so clearing a listener
                // still works.
                view.setOnClickListener(null)
            }
        }
    }
}
