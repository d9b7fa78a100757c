/*
 * Lancet proxy for View.setOnClickListener calls in leaf classes: each non-null listener is
 * wrapped in ClickListenerWrapper before it is passed on to the view.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

public class ClickListenerHook8 {
    companion object {
        @TargetClass(value = "android.view.View", scope = Scope.LEAF)
        @Proxy("setOnClickListener")
        @kotlin.jvm.JvmStatic()
        fun setOnClickListener(view: android.view.View?, listener: android.view.View.OnClickListener?) {
            // A null listener is passed through unchanged, so the view's listener is cleared
            // rather than wrapped.
            if (listener != null) {
                (view as android.view.View).setOnClickListener(ClickListenerWrapper(listener))
            } else {
                view!!.setOnClickListener(listener)
            }
        }
    }
}
