/*
 * A Lancet proxy for View.setOnClickListener that wraps each non-null listener in
 * ClickListenerWrapper before setting it. A null listener is passed through unchanged, so the
 * listener is still cleared.
 */
package unnamed

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickHooks3 {

    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View")
    @JvmStatic
    fun setOnClickListenerSafe(view: android.view.View, listener: android.view.View.OnClickListener?) {
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }
}
