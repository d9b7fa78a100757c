/*
 * Redirects View.setOnClickListener calls through the @Proxy and @TargetClass annotations: a
 * non-null listener is wrapped in ClickListenerWrapper before it is set, while null is passed on
 * unchanged.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerProxy7 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setClickListenerSafely(view: View, listener: View.OnClickListener?) {
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(it))
            } ?: run {
                view.setOnClickListener(listener)
            }
        }
    }
}
