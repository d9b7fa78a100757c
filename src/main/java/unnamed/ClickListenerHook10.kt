/*
 * Annotated as a proxy for View.setOnClickListener; it wraps non-null listeners in
 * ClickListenerWrapper before setting them.
 */
package unnamed

import android.view.View
import kotlin.jvm.JvmStatic
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerHook10 {

    companion object {

        @JvmStatic
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            if (listener != null) {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } else {
                // A null listener is passed through unwrapped, clearing the view's listener.
                view.setOnClickListener(listener)
            }
        }
    }
}
