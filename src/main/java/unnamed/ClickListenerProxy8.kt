/*
 * Lancet's Proxy and TargetClass annotations route View.setOnClickListener calls here, and each
 * non-null listener is wrapped in ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerProxy8 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is passed through unwrapped, so clearing still works.
                view.setOnClickListener(listener)
            }
        }
    }
}
