/*
 * Lancet hook that reroutes View.setOnClickListener calls in woven code. Each non-null listener is
 * set wrapped in ClickListenerWrapper, and null is passed through unchanged.
 */
package unnamed

import android.view.View

import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

object ViewClickProxy4 {

    @JvmStatic
    @Proxy("setOnClickListener")
    @TargetClass("android.view.View")
    fun proxySetOnClickListener(view: View, listener: View.OnClickListener?) {
        // Wrap a non-null listener before setting it
        val safeListener = listener?.let { ClickListenerWrapper(it) }
        view.setOnClickListener(safeListener)
    }
}
