/*
 * Intercepts View.setOnClickListener calls in all scopes and registers a ClickListenerWrapper
 * around the given listener instead.
 */
package unnamed

import android.view.View
import me.ele.lancet.base.Scope
import me.ele.lancet.base.annotations.Proxy
import me.ele.lancet.base.annotations.TargetClass

// Hooks View.setOnClickListener and wraps non-null listeners.
object ViewClickBinder3 {
    @Proxy("setOnClickListener")
    @TargetClass(value = "android.view.View", scope = Scope.ALL)
    @JvmStatic
    fun setOnClickListener(view: View, listener: View.OnClickListener?) {
        // A null listener is passed on unwrapped, so clearing a listener still works.
        val l = if (listener == null) listener else ClickListenerWrapper(listener)
        view.setOnClickListener(l)
    }
}
