/*
 * A Lancet proxy for View.setOnClickListener calls that wraps each non-null listener in
 * ClickListenerWrapper and passes null through unchanged, which clears the listener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickHook3 {
    @TargetClass("android.view.View")
    @Proxy("setOnClickListener")
    @JvmStatic
    fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
