/*
 * Lancet proxy for View.setOnClickListener calls. It wraps each non-null listener in
 * ClickListenerWrapper before setting it, and passes null through unchanged.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickHook2 {

    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    @JvmStatic
    fun setClickListener(view: View, l: View.OnClickListener?) {
        val clickListener = l
        if (clickListener != null) {
            view.setOnClickListener(ClickListenerWrapper(clickListener))
        } else {
            view.setOnClickListener(l)
        }
    }
}
