/*
 * Lancet proxy that replaces View.setOnClickListener calls. A non-null listener is wrapped in
 * ClickListenerWrapper, while null is passed through unchanged, so clearing a listener still
 * works.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ViewClickHelper2 {
    companion object {
        @Proxy(value = "setOnClickListener")
        @TargetClass(value = "android.view.View", scope = Scope.LEAF)
        @JvmStatic
        fun setOnClickListenerSafe(view: View, listener: View.OnClickListener?) {
            listener?.let {
                view.setOnClickListener(ClickListenerWrapper(listener))
            } ?: let {
                view.setOnClickListener(listener)
            }
        }
    }
}
