/*
 * A Lancet proxy redirects View.setOnClickListener calls here. A non-null listener is set wrapped
 * in ClickListenerWrapper, and null is passed through unchanged to clear the listener.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickListenerProxy {
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListener(target: View, l: View.OnClickListener?) {
        if (l == null) {
            target.setOnClickListener(l)
        } else {
            target.setOnClickListener(ClickListenerWrapper(l))
        }
    }
}
