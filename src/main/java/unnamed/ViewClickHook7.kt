/*
 * A Lancet proxy that redirects calls to View.setOnClickListener, so that each non-null listener
 * is wrapped in ClickListenerWrapper before it is set.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickHook7 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass(
            value = "android.view.View",
            scope = Scope.SELF
        )
        @JvmStatic
        fun setClickListenerSafely(view: View?, listener: View.OnClickListener?) {
            // A null listener is passed through unwrapped, so clearing a click listener still
            // works.
            if (listener != null) {
                (view as View).setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view!!.setOnClickListener(listener)
            }
        }
    }
}
