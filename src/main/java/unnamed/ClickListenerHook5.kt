/*
 * Redirects View.setOnClickListener calls, via Lancet's Proxy hook, so each non-null listener
 * reaches the view wrapped in a ClickListenerWrapper.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

open class ClickListenerHook5 {
    companion object {
        @Proxy("setOnClickListener")
        @TargetClass("android.view.View", scope = Scope.LEAF)
        @JvmStatic
        fun setOnClickListenerSafely(view: View, listener: View.OnClickListener?) {
            // Null stays null, so clearing a listener passes through unchanged.
            val wrappedListener = listener?.let {
                ClickListenerWrapper(it)
            }
            view.setOnClickListener(wrappedListener)
        }
    }
}
