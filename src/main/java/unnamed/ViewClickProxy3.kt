/*
 * A Lancet proxy for View.setOnClickListener calls in woven code. Each non-null listener is
 * wrapped in ClickListenerWrapper before it is set.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickProxy3 {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.SELF)
    @JvmStatic
    fun setClickListenerSafely(target: View, listener: View.OnClickListener?) {
        if (listener != null) {
            target.setOnClickListener(ClickListenerWrapper(listener))
        } else {
            // Null is passed through unwrapped, so clearing a listener behaves as usual.
            target.setOnClickListener(listener)
        }
    }
}
