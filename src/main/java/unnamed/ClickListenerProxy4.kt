/*
 * Lancet @Proxy hooks that reroute View.setOnClickListener calls so that any non-null listener is
 * wrapped in ClickListenerWrapper before it is set. The two methods run the same logic.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ClickListenerProxy4 {
    @Proxy("setOnClickListener")
    @JvmStatic
    @TargetClass(value = "android.view.View")
    fun guardClickListener(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // A null listener is passed through unwrapped, so clearing a click handler still
            // works.
            view.setOnClickListener(listener)
        }
    }

    @Proxy("setOnClickListener")
    @JvmStatic
    @TargetClass(value = "android.view.View")
    fun guardClickListenerAlt(view: View, listener: View.OnClickListener?) {
        if (listener != null) {
            view.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            view.setOnClickListener(listener)
        }
    }
}
