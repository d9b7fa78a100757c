/*
 * Through Lancet's @Proxy and @TargetClass, View.setOnClickListener calls in woven code reach
 * setOnClickListenerSafe, which wraps each non-null listener in ClickListenerWrapper and passes
 * null through to clear it.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

class ViewClickHook11 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View")
        @JvmStatic
        fun setOnClickListenerSafe(view: View, l: View.OnClickListener?) {
            if (null != l) {
                view.setOnClickListener(ClickListenerWrapper(l))
            } else {
                view.setOnClickListener(null)
            }
        }
    }
}
