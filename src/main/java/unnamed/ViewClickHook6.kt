/*
 * Through Lancet, setOnClickListener calls on View are routed here, and a non-null listener is set
 * wrapped in ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickHook6 {
    companion object {

        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setSafeClickListener(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is set unwrapped, which removes the view's current listener.
                view.setOnClickListener(listener)
            }
        }
    }
}
