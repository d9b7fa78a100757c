/*
 * Calls to View.setOnClickListener are redirected here. Any non-null listener is wrapped in
 * ClickListenerWrapper before being set, and a null listener passes through unchanged, so clearing
 * a listener still works.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerHook6 {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setSafeOnClickListener(view: View, listener: View.OnClickListener?) {
        val afterHook = if (listener != null) {
            ClickListenerWrapper(listener)
        } else {
            listener
        }
        view.setOnClickListener(afterHook)
    }
}
